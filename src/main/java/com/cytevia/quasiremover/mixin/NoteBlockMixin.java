/*
 * Replaces the neighborChanged logic of the tiny note block cell. The cell counts as powered when
 * its own combined weak and strong signal strength is above zero, or when a neighbor on any of its
 * six sides that is not a TinyBlock has weak output. A note plays through NoteBlockAccessor only
 * when powered goes from false to true, and losing power just clears the flag.
 */
package com.cytevia.quasiremover.mixin;

import com.dannyandson.tinyredstone.blocks.PanelCellNeighbor;
import com.dannyandson.tinyredstone.blocks.PanelCellPos;
import com.dannyandson.tinyredstone.blocks.Side;
import com.dannyandson.tinyredstone.blocks.panelcells.NoteBlock;
import com.dannyandson.tinyredstone.blocks.panelcells.TinyBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = NoteBlock.class, remap = false)
public abstract class NoteBlockMixin extends TinyBlock {

    @Shadow
    private boolean powered;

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

        // The inherited strength fields are read only after this call, so any values it sets feed
        // into shouldPower.
        boolean change = super.neighborChanged(cellPos);

        boolean shouldPower = weakSignalStrength + strongSignalStrength > 0
                || hasDirectSignal(frontNeighbor)
                || hasDirectSignal(rightNeighbor)
                || hasDirectSignal(backNeighbor)
                || hasDirectSignal(leftNeighbor)
                || hasDirectSignal(topNeighbor)
                || hasDirectSignal(bottomNeighbor);

        if (shouldPower) {
            // Acting only on the false-to-true edge means a cell that stays powered through
            // repeated neighbor updates sounds once. The method returns true whenever the flag
            // flips and otherwise passes on the superclass result.
            if (!powered) {
                this.powered = true;
                ((NoteBlockAccessor) this).invokePlayNote(cellPos.getPanelTile());
                return true;
            }
        } else if (powered) {
            this.powered = false;
            return true;
        }
        return change;
    }

    /**
     * A missing neighbor and any TinyBlock neighbor never count here, and neither does a neighbor
     * whose weak output is 0.
     */
    private static boolean hasDirectSignal(PanelCellNeighbor neighbor) {
        if (neighbor == null) return false;
        if (neighbor.getNeighborIPanelCell() instanceof TinyBlock) return false;
        return neighbor.getWeakRsOutput() > 0;
    }
}
