// Stand-in for Tiny Redstone's redstone block cell; RedstoneBlockMixin replaces both outputs.
package com.dannyandson.tinyredstone.blocks.panelcells;

import com.dannyandson.tinyredstone.blocks.IPanelCell;
import com.dannyandson.tinyredstone.blocks.PanelCellPos;
import com.dannyandson.tinyredstone.blocks.Side;

/**
 * Gives no power here, unlike Tiny Redstone's, which powers neighbors.
 */
public class RedstoneBlock implements IPanelCell {
    @Override
    public boolean neighborChanged(PanelCellPos cellPos) {
        return false;
    }

    @Override
    public int getWeakRsOutput(Side outputDirection) {
        return 0;
    }

    @Override
    public int getStrongRsOutput(Side outputDirection) {
        return 0;
    }
}
