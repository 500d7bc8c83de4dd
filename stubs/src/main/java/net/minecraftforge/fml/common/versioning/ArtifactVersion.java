// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.versioning.ArtifactVersion.
package net.minecraftforge.fml.common.versioning;

public interface ArtifactVersion extends java.lang.Comparable<net.minecraftforge.fml.common.versioning.ArtifactVersion> {
}
