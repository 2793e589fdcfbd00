// Stand-in for Tiny Redstone's tiny block cell; TinyBlockMixin replaces neighborChanged.
package com.dannyandson.tinyredstone.blocks.panelcells;

import com.dannyandson.tinyredstone.blocks.IPanelCell;
import com.dannyandson.tinyredstone.blocks.PanelCellPos;
import com.dannyandson.tinyredstone.blocks.Side;

/**
 * Never powered here; Tiny Redstone's tiny block takes power from its neighbors.
 */
public class TinyBlock implements IPanelCell {
    protected int weakSignalStrength;
    protected int strongSignalStrength;

    @Override
    public boolean neighborChanged(PanelCellPos cellPos) {
        return false;
    }

    @Override
    public int getWeakRsOutput(Side outputDirection) {
        return weakSignalStrength;
    }

    @Override
    public int getStrongRsOutput(Side outputDirection) {
        return strongSignalStrength;
    }

    @Override
    public boolean isPushable() {
        return true;
    }
}
