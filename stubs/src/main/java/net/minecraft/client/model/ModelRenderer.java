// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelRenderer.
package net.minecraft.client.model;

public class ModelRenderer {
}
