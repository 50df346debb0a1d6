package com.privatra.hole_filler_mod.data_types;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2248;

public class SimilarBlockPattern {
    public List<class_2248> blocks = new ArrayList<>();
    public SimilarBlockPattern(List<class_2248> blocks) {this.blocks = blocks;}
    /**
     * The varargs form yields an unmodifiable list, which is why GetBlocks copies it before
     * changing it.
     */
    public SimilarBlockPattern(class_2248... blocks) {this.blocks = Arrays.stream(blocks).toList();}

    /**
     * firstBlock always comes first, even if it is not in the pattern. remove() drops only its
     * first occurrence. For example, [A,B,C] with B gives [B,A,C].
     */
    public List<class_2248> GetBlocks(class_2248 firstBlock) {
        var list = new ArrayList<>(blocks);
        //remove first block if it's in the list
        list.remove(firstBlock);
        //add first block to the beginning of the list
        list.addFirst(firstBlock);
        return list;
    }

}
