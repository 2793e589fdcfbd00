/*
 * Replaces the redstone block cell's outputs so it gives weak power 15 toward every side and
 * strong power 0 toward every side.
 */
package com.cytevia.quasiremover.mixin;

import com.dannyandson.tinyredstone.blocks.Side;
import com.dannyandson.tinyredstone.blocks.panelcells.RedstoneBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = RedstoneBlock.class, remap = false)
public class RedstoneBlockMixin {
    @Overwrite
    public int getWeakRsOutput(Side outputDirection) {
        return 15;
    }

    @Overwrite
    public int getStrongRsOutput(Side outputDirection) {
        return 0;
    }
}
