// Stand-in for Minecraft (stubs/): records a part's cubes.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    public record Cube(float x, float y, float z, float width, float height, float depth, float grow, int u, int v, boolean mirror) {
    }

    private final List<Cube> cubes = new ArrayList<>();
    private int u;
    private int v;
    private boolean mirror;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder m_171480_() {
        return m_171555_(true);
    }

    public CubeListBuilder m_171555_(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        return m_171488_(x, y, z, width, height, depth, new CubeDeformation(0.0F));
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        // Only a single growth value is kept here, whereas Minecraft's CubeDeformation grows each
        // axis separately.
        cubes.add(new Cube(x, y, z, width, height, depth, deformation.grow(), u, v, mirror));
        return this;
    }

    public List<Cube> getCubes() {
        return List.copyOf(cubes);
    }
}
