// Stand-in for Tiny Redstone's cell type, with only what the mod's mixins and the stand-ins call.
package com.dannyandson.tinyredstone.blocks;

public interface IPanelCell {
    boolean neighborChanged(PanelCellPos cellPos);

    default int getWeakRsOutput(Side outputDirection) {
        return 0;
    }

    default int getStrongRsOutput(Side outputDirection) {
        return 0;
    }

    default boolean powerDrops() {
        return false;
    }

    default boolean isPushable() {
        return false;
    }
}
