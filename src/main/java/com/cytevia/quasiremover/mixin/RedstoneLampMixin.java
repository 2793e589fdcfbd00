/*
 * Replaces the neighborChanged logic of the tiny redstone lamp cell. The lamp is lit when its own
 * combined weak and strong signal strength is above zero, or when a neighbor on any of its six
 * sides that is not a TinyBlock has weak output. The method returns true when the lit state flips
 * and otherwise returns the superclass result.
 */
package com.cytevia.quasiremover.mixin;

import com.dannyandson.tinyredstone.blocks.PanelCellNeighbor;
import com.dannyandson.tinyredstone.blocks.PanelCellPos;
import com.dannyandson.tinyredstone.blocks.Side;
import com.dannyandson.tinyredstone.blocks.panelcells.RedstoneLamp;
import com.dannyandson.tinyredstone.blocks.panelcells.TinyBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = RedstoneLamp.class, remap = false)
public abstract class RedstoneLampMixin extends TinyBlock {

    @Shadow
    private boolean lit;

    @Overwrite
    @Override
    public boolean neighborChanged(PanelCellPos cellPos) {
        // Signal strength
        PanelCellNeighbor rightNeighbor = cellPos.getNeighbor(Side.RIGHT);
        PanelCellNeighbor leftNeighbor = cellPos.getNeighbor(Side.LEFT);
        PanelCellNeighbor backNeighbor = cellPos.getNeighbor(Side.BACK);
        PanelCellNeighbor frontNeighbor = cellPos.getNeighbor(Side.FRONT);
        PanelCellNeighbor topNeighbor = cellPos.getNeighbor(Side.TOP);
        PanelCellNeighbor bottomNeighbor = cellPos.getNeighbor(Side.BOTTOM);

        // The strength fields are read only after this call, so any values it sets feed into
        // shouldLight.
        boolean change = super.neighborChanged(cellPos);

        boolean shouldLight = weakSignalStrength + strongSignalStrength > 0
                || hasDirectSignal(frontNeighbor)
                || hasDirectSignal(rightNeighbor)
                || hasDirectSignal(backNeighbor)
                || hasDirectSignal(leftNeighbor)
                || hasDirectSignal(topNeighbor)
                || hasDirectSignal(bottomNeighbor);

        // Only a change in lit reports true. A lamp that is already lit and still receives signal
        // falls through to return change.
        if (shouldLight) {
            if (!lit) {
                this.lit = true;
                return true;
            }
        } else  if (lit) {
            this.lit = false;
            return true;
        }
        return change;
    }

    /**
     * A null neighbor returns false, and TinyBlock neighbors are skipped outright. For example, a
     * non-TinyBlock neighbor with weak output 3 makes this true.
     */
    private static boolean hasDirectSignal(PanelCellNeighbor neighbor) {
        if (neighbor == null) return false;
        if (neighbor.getNeighborIPanelCell() instanceof TinyBlock) return false;
        return neighbor.getWeakRsOutput() > 0;
    }
}
