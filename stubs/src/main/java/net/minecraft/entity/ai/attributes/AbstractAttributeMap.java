// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.AbstractAttributeMap.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** An entity's attributes by name. */
public abstract class AbstractAttributeMap {
    protected final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<>();

    public IAttributeInstance getAttributeInstance(IAttribute attribute) { return attributesByName.get(attribute.getName()); }

    public IAttributeInstance getAttributeInstanceByName(String name) { return attributesByName.get(name); }

    public IAttributeInstance registerAttribute(IAttribute attribute) {
        if (attributesByName.containsKey(attribute.getName())) throw new IllegalArgumentException("Attribute is already registered!");
        // Minecraft builds the instance through the subclass's createInstance, while this stub
        // always makes a ModifiableAttributeInstance.
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        attributesByName.put(attribute.getName(), instance);
        return instance;
    }

    public Collection<IAttributeInstance> getAllAttributes() { return attributesByName.values(); }
}
