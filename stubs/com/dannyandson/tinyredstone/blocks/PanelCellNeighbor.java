// Stand-in for Tiny Redstone's view of a cell's neighbor: asks the neighbor's cell for its output
// toward the asking cell. Off the panel it holds no cell and gives no power.
package com.dannyandson.tinyredstone.blocks;

public class PanelCellNeighbor {
    private final IPanelCell cell;
    private final Side toward;
    private final boolean onPanel;

    PanelCellNeighbor(IPanelCell cell, Side toward, boolean onPanel) {
        this.cell = cell;
        this.toward = toward;
        this.onPanel = onPanel;
    }

    public int getWeakRsOutput() {
        return cell == null ? 0 : cell.getWeakRsOutput(toward);
    }

    public int getStrongRsOutput() {
        return cell == null ? 0 : cell.getStrongRsOutput(toward);
    }

    public boolean powerDrops() {
        return cell != null && cell.powerDrops();
    }

    public boolean isPushable() {
        return cell != null && cell.isPushable();
    }

    public IPanelCell getNeighborIPanelCell() {
        return cell;
    }

    public boolean isOnPanel() {
        return onPanel;
    }
}
