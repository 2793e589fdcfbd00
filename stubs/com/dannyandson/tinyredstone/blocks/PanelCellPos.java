// Stand-in for Tiny Redstone's place of a cell on a panel tile. Sides are fixed on the panel:
// FRONT/BACK along rows, LEFT/RIGHT along columns, TOP/BOTTOM across levels.
package com.dannyandson.tinyredstone.blocks;

public class PanelCellPos {
    private final PanelTile panelTile;
    private final int row, column, level;

    PanelCellPos(PanelTile panelTile, int row, int column, int level) {
        this.panelTile = panelTile;
        this.row = row;
        this.column = column;
        this.level = level;
    }

    public PanelCellNeighbor getNeighbor(Side side) {
        int r = row + (side == Side.FRONT ? 1 : side == Side.BACK ? -1 : 0);
        int c = column + (side == Side.RIGHT ? 1 : side == Side.LEFT ? -1 : 0);
        int l = level + (side == Side.TOP ? 1 : side == Side.BOTTOM ? -1 : 0);
        // The neighbor's output toward this cell, on the opposite side; off the panel, no cell.
        Side toward = Side.values()[side.ordinal() < 4 ? (side.ordinal() + 2) % 4 : 9 - side.ordinal()];
        if (Math.min(r, Math.min(c, l)) < 0 || Math.max(r, Math.max(c, l)) >= PanelTile.SIZE)
            return new PanelCellNeighbor(null, toward, false);
        IPanelCell cell = panelTile.cells[r][c][l];
        return cell == null ? null : new PanelCellNeighbor(cell, toward, true);
    }

    public int getLevel() {
        return level;
    }

    public Side getCellFacing() {
        return panelTile.facings[row][column][level];
    }

    public PanelTile getPanelTile() {
        return panelTile;
    }
}
