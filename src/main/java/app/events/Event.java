/*
 * Immutable analytics event made of a target, a name and a data map, with value equality over all
 * three fields. The constructor's mask argument picks the default target: when bit 0 is set, the
 * given target is replaced by ALL before the null checks, so callers may pass null there. hashCode
 * combines the same three fields that equals compares.
 */
package app.events;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * An event which can target analytics listeners.
 */
public final class Event {

    /**
     * Which targets the event should be logged to.
     */
    public final EventTarget target;

    /** The name of the event. */
    public final String name;

    /** A possibly empty bundle of data describing the event. */
    public final Map<Object, Object> data;

    public Event(EventTarget target, String name,
                 Map data, int mask){
        // bit 0 of mask selects the default target
        if ((mask & 1) != 0) {
            target = EventTarget.ALL;
        }
        // With bit 0 clear, a null target fails this check and throws.
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        this.target = target;
        this.name = name;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Event) {
                Event event = (Event) other;
                // data is compared with Map.equals, so two events whose maps are separate
                // instances with equal entries are equal.
                if (Intrinsics.areEqual(this.target, event.target) && Intrinsics.areEqual(this.name, event.name) && Intrinsics.areEqual(this.data, event.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        EventTarget eventTarget = this.target;
        int dataHash = 0;
        // Uses the 31-multiplier scheme over the fields equals compares, so equal events hash
        // equally; target hash t, name hash n and data hash d give (t*31 + n)*31 + d.
        int hashCode = (eventTarget != null ? eventTarget.hashCode() : 0) * 31;
        String name = this.name;
        int partial = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        Map<Object, Object> map = this.data;
        if (map != null) {
            dataHash = map.hashCode();
        }
        return partial + dataHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Event(target=");
        sb.append(this.target);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
