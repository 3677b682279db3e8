// Stand-in for Minecraft (stubs/): an immutable vector of doubles.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** Unit length, or zero for a vector shorter than 1.0E-4. */
    public Vec3 m_82541_() {
        double length = length();
        // Multiplies by 1/length where Minecraft divides, so a component's last bit can differ.
        return length < 1.0E-4 ? ZERO : m_82490_(1.0 / length);
    }

    public Vec3 m_82490_(double factor) {
        return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
    }

    public Vec3 m_82546_(Vec3 other) {
        return add(other.m_82490_(-1));
    }

    public Vec3 add(Vec3 other) {
        return new Vec3(f_82479_ + other.f_82479_, f_82480_ + other.f_82480_, f_82481_ + other.f_82481_);
    }

    public double m_165925_() {
        return f_82479_ * f_82479_ + f_82481_ * f_82481_;
    }

    public double length() {
        return Math.sqrt(m_165925_() + f_82480_ * f_82480_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
