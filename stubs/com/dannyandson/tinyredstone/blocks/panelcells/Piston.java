// Stand-in for Tiny Redstone's piston cell; PistonMixin replaces neighborChanged.
package com.dannyandson.tinyredstone.blocks.panelcells;

import com.dannyandson.tinyredstone.blocks.IPanelCell;
import com.dannyandson.tinyredstone.blocks.PanelCellPos;

/**
 * Inert here; Tiny Redstone's piston extends when powered.
 */
public class Piston implements IPanelCell {
    protected boolean extended;
    protected int changePending;

    @Override
    public boolean neighborChanged(PanelCellPos cellPos) {
        return false;
    }

    public boolean isExtended() {
        return extended;
    }
}
