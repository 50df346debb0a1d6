// Stand-in for net.minecraft.component.ComponentType: only what this project calls.
package net.minecraft;

public final class class_9331<T> {
    private final String id;

    class_9331(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
