/*
 * Replaces the tiny block cell's neighbor update so that its power comes only from the strong
 * output of its six neighbors. Neighbors that are absent, that report powerDrops, or that hold
 * another TinyBlock are skipped. The largest remaining strong output is stored as both the weak
 * and the strong signal strength, and the method returns true only when either stored strength
 * changed.
 */
package com.cytevia.quasiremover.mixin;

import com.dannyandson.tinyredstone.blocks.PanelCellNeighbor;
import com.dannyandson.tinyredstone.blocks.PanelCellPos;
import com.dannyandson.tinyredstone.blocks.Side;
import com.dannyandson.tinyredstone.blocks.panelcells.TinyBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = TinyBlock.class, remap = false)
public class TinyBlockMixin {

    @Shadow
    protected int weakSignalStrength;

    @Shadow
    protected int strongSignalStrength;

    @Overwrite
    public boolean neighborChanged(PanelCellPos cellPos) {
        PanelCellNeighbor
                neighborRight = cellPos.getNeighbor(Side.RIGHT),
                neighborLeft = cellPos.getNeighbor(Side.LEFT),
                neighborBack = cellPos.getNeighbor(Side.BACK),
                neighborFront = cellPos.getNeighbor(Side.FRONT),
                neighborTop = cellPos.getNeighbor(Side.TOP),
                neighborBottom = cellPos.getNeighbor(Side.BOTTOM);

        // Starting at 0 means that, when no neighbor qualifies, both strengths fall to 0.
        int newStrongSignal = 0;

        // The instanceof check means a tiny block never takes power from an adjacent tiny block,
        // whatever that block outputs.
        if (neighborFront != null && !neighborFront.powerDrops() && !(neighborFront.getNeighborIPanelCell() instanceof TinyBlock))
            newStrongSignal = Math.max(newStrongSignal, neighborFront.getStrongRsOutput());

        if (neighborRight != null && !neighborRight.powerDrops() && !(neighborRight.getNeighborIPanelCell() instanceof TinyBlock))
            newStrongSignal = Math.max(newStrongSignal, neighborRight.getStrongRsOutput());

        if (neighborBack != null && !neighborBack.powerDrops() && !(neighborBack.getNeighborIPanelCell() instanceof TinyBlock))
            newStrongSignal = Math.max(newStrongSignal, neighborBack.getStrongRsOutput());

        if (neighborLeft != null && !neighborLeft.powerDrops() && !(neighborLeft.getNeighborIPanelCell() instanceof TinyBlock))
            newStrongSignal = Math.max(newStrongSignal, neighborLeft.getStrongRsOutput());

        if (neighborTop != null && !neighborTop.powerDrops() && !(neighborTop.getNeighborIPanelCell() instanceof TinyBlock))
            newStrongSignal = Math.max(newStrongSignal, neighborTop.getStrongRsOutput());

        if (neighborBottom != null && !neighborBottom.powerDrops() && !(neighborBottom.getNeighborIPanelCell() instanceof TinyBlock))
            newStrongSignal = Math.max(newStrongSignal, neighborBottom.getStrongRsOutput());

        //Weak output mirrors the strong signal received from non-block neighbors.
        if (newStrongSignal != weakSignalStrength || newStrongSignal != strongSignalStrength) {
            // Example: front strong 5 and top strong 12, with the others skipped, gives 12. Stored
            // weak 12 and strong 0 differ, so both become 12 and the method returns true.
            weakSignalStrength = strongSignalStrength = newStrongSignal;
            return true;
        } else {
            return false;
        }
    }
}
