// Stand-in for Tiny Redstone's redstone lamp cell; RedstoneLampMixin replaces neighborChanged.
package com.dannyandson.tinyredstone.blocks.panelcells;

import com.dannyandson.tinyredstone.blocks.PanelCellPos;

public class RedstoneLamp extends TinyBlock {
    private boolean lit;

    @Override
    public boolean neighborChanged(PanelCellPos cellPos) {
        return false;
    }

    public boolean isLit() {
        return lit;
    }
}
