// Stand-in for the host's API (written from the project's callers): biomesoplenty.api.enums.BOPTrees.
package biomesoplenty.api.enums;

public enum BOPTrees {
    ;
}
