/*
 * Exposes NoteBlock's playNote method through a generated invoker, so mixin code can sound a note
 * for a given panel tile.
 */
package com.cytevia.quasiremover.mixin;

import com.dannyandson.tinyredstone.blocks.PanelTile;
import com.dannyandson.tinyredstone.blocks.panelcells.NoteBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = NoteBlock.class, remap = false)
public interface NoteBlockAccessor {

    @Invoker("playNote")
    void invokePlayNote(PanelTile panelTile);
}
