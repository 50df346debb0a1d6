// Stand-in for ClampedModelPredicateProvider (class_6395, its 1.21.3 name): only what this project calls.
package net.minecraft;

@FunctionalInterface
public interface class_6395 {
    float unclampedCall(class_1799 stack, class_638 world, class_11566 owner, int seed);
}
