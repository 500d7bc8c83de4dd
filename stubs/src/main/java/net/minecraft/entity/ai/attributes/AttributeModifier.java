// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.AttributeModifier.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/** Operation 0 adds to the base, 1 adds a multiple of the added base, 2 multiplies the total. */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public AttributeModifier(String name, double amount, int operation) { this(UUID.randomUUID(), name, amount, operation); }

    public UUID getID() { return id; }
    public String getName() { return name; }
    public double getAmount() { return amount; }
    public int getOperation() { return operation; }

    @Override public boolean equals(Object o) { return o instanceof AttributeModifier && id.equals(((AttributeModifier) o).id); }
    @Override public int hashCode() { return id.hashCode(); }
}
