// Stand-in for Tiny Redstone's panel tile: placed cells, each with its facing, at (row, column, level),
// 8 a side. It also stands in for the world's sound: it counts the notes played on it.
package com.dannyandson.tinyredstone.blocks;

public class PanelTile {
    public static final int SIZE = 8;
    final IPanelCell[][][] cells = new IPanelCell[SIZE][SIZE][SIZE];
    final Side[][][] facings = new Side[SIZE][SIZE][SIZE];
    public int notesPlayed;

    public PanelCellPos place(IPanelCell cell, Side facing, int row, int column, int level) {
        cells[row][column][level] = cell;
        facings[row][column][level] = facing;
        return new PanelCellPos(this, row, column, level);
    }
}
