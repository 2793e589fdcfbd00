/*
 * Replaces the tiny piston cell's neighbor update so that the piston extends only when its right,
 * left or front neighbor gives weak power above zero. Its back, top and bottom neighbors are never
 * read as power sources, and each change of state sets changePending to 2.
 */
package com.cytevia.quasiremover.mixin;

import com.dannyandson.tinyredstone.blocks.PanelCellNeighbor;
import com.dannyandson.tinyredstone.blocks.PanelCellPos;
import com.dannyandson.tinyredstone.blocks.Side;
import com.dannyandson.tinyredstone.blocks.panelcells.Piston;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = Piston.class, remap = false)
public class PistonMixin {

    @Shadow
    protected boolean extended;

    @Shadow
    protected int changePending;

    @Overwrite
    public boolean neighborChanged(PanelCellPos cellPos) {
        PanelCellNeighbor neighborRight = cellPos.getNeighbor(Side.RIGHT),
                neighborLeft = cellPos.getNeighbor(Side.LEFT),
                neighborBack = cellPos.getNeighbor(Side.BACK),
                neighborFront = cellPos.getNeighbor(Side.FRONT);

        // A piston facing up on level 0 never extends. A retracted piston also needs its back
        // neighbor to be absent, or to be an on-panel pushable cell, while an extended one only
        // needs the back to be absent or on the panel. Example: a retracted piston with left
        // output 4 and a pushable on-panel back gives true.
        boolean newExtended = (
                (cellPos.getLevel() > 0 || cellPos.getCellFacing() != Side.TOP) &&
                        ((neighborRight != null && neighborRight.getWeakRsOutput() > 0) ||
                                (neighborLeft != null && neighborLeft.getWeakRsOutput() > 0) ||
                                (neighborFront != null && neighborFront.getWeakRsOutput() > 0)) &&
                        (
                                (neighborBack == null || neighborBack.isOnPanel()) &&
                                        (
                                                extended ||
                                                        neighborBack == null ||
                                                        (neighborBack.getNeighborIPanelCell() != null && neighborBack.isPushable())

                                        )
                        )
        );

        if (newExtended != extended) {
            extended = newExtended;
            changePending = 2;
        }

        // Returns false in every case, even when extended flips.
        return false;
    }

}
