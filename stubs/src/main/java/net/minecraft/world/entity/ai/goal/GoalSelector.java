// Stand-in for Minecraft (stubs/): runs goals in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private static final class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
    }

    /** Stops goals that can no longer continue, starts those that can be used, then ticks the running ones. */
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.goal.m_8045_()) {
                wrapped.goal.m_8041_();
                wrapped.running = false;
            }
            if (!wrapped.running && wrapped.goal.m_8036_()) {
                wrapped.goal.m_8056_();
                wrapped.running = true;
            }
            if (wrapped.running) {
                wrapped.goal.m_8037_();
            }
        }
    }
}
