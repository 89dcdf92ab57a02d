/*
 * Declares the "mcquirks" mod; the class itself stays empty.
 */
package com.quatavik.mcquirks;

import net.neoforged.fml.common.Mod;

@Mod("mcquirks")
public class McquirksMod {
}
