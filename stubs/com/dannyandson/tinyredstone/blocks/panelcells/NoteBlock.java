// Stand-in for Tiny Redstone's note block cell; NoteBlockMixin replaces neighborChanged.
package com.dannyandson.tinyredstone.blocks.panelcells;

import com.dannyandson.tinyredstone.blocks.PanelCellPos;
import com.dannyandson.tinyredstone.blocks.PanelTile;

public class NoteBlock extends TinyBlock {
    private boolean powered;

    @Override
    public boolean neighborChanged(PanelCellPos cellPos) {
        return false;
    }

    private void playNote(PanelTile panelTile) {
        panelTile.notesPlayed++;
    }
}
