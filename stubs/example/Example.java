// Does the game's part: places cells around a redstone block on a panel tile, tells them a
// neighbor changed, and prints what came of it. Run it with the loader's agent (see README).
package example;

import com.dannyandson.tinyredstone.blocks.PanelTile;
import com.dannyandson.tinyredstone.blocks.Side;
import com.dannyandson.tinyredstone.blocks.panelcells.*;

public class Example {
    public static void main(String[] args) {
        PanelTile tile = new PanelTile();
        RedstoneLamp lamp = new RedstoneLamp();
        Piston piston = new Piston();
        NoteBlock noteBlock = new NoteBlock();
        tile.place(new RedstoneBlock(), Side.FRONT, 1, 1, 0);
        lamp.neighborChanged(tile.place(lamp, Side.FRONT, 1, 2, 0));
        piston.neighborChanged(tile.place(piston, Side.FRONT, 1, 0, 0));
        noteBlock.neighborChanged(tile.place(noteBlock, Side.FRONT, 2, 1, 0));
        System.out.println("lamp lit: " + lamp.isLit() + ", piston extended: " + piston.isExtended()
                + ", notes played: " + tile.notesPlayed);
    }
}
