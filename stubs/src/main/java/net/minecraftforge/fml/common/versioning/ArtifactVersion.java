// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.versioning.ArtifactVersion.
package net.minecraftforge.fml.common.versioning;

/** A mod id with a version or a version range. */
public interface ArtifactVersion extends java.lang.Comparable<net.minecraftforge.fml.common.versioning.ArtifactVersion> {
    String getLabel();

    String getVersionString();

    boolean containsVersion(ArtifactVersion source);

    String getRangeString();
}
