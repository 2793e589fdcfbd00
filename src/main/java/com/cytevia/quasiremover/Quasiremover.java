/*
 * Declares the Forge mod entry class under the quasiremover id, with an empty constructor.
 */
package com.cytevia.quasiremover;

import net.minecraftforge.fml.common.Mod;

@Mod("quasiremover")
public class Quasiremover {

    public static final String MODID = "quasiremover";

    public Quasiremover() {
    }
}
