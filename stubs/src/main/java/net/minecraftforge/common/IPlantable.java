// Stand-in for Forge (stubs/): a block that grows on soil; the soil's canSustainPlant is asked with it.
package net.minecraftforge.common;

public interface IPlantable {
}
