// Stand-in for Forge (stubs/): marks client-only code; the stand-in is a client, so it changes nothing.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
