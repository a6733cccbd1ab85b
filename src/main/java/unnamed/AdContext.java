/*
 * Holds a mutable set of ad-related settings and references: a load manager, an Android Context,
 * an ad state, a nullable callback, several text fields, integer and boolean settings, and a
 * nested Snapshot. Callers fill it through setters and read it back through getters. equals,
 * hashCode and toString each walk every field, so two instances are equal only when each field
 * matches. copy builds a new instance that shares the same referenced objects, the Snapshot
 * included. Every method reads System.currentTimeMillis at entry and again at exit, and prints the
 * difference only when it is above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * There is no declared constructor, so the default one leaves references null, ints at 0 and
 * booleans false until setters run. copy also builds its result with that default constructor.
 */
public class AdContext {

    /**
     * Compared with AdLoadManager.equals and hashed with its hashCode in this class's equals and
     * hashCode, so that type's equality rules decide whether two AdContext objects match.
     */
    private AdLoadManager config;

    private int offset;

    private String title;

    private String caption;

    /**
     * May be null: getHandler passes null through, and equals and hashCode treat null as a value
     * of its own (hash 43) rather than failing.
     */
    @Nullable
    private AdCallback2 handler;

    /**
     * Held as a strong reference for as long as this object lives, and copy hands the same Context
     * to the new instance.
     */
    private Context context;

    private AdState loader;

    private String subtitle;

    private int priority;

    private String summary;

    private boolean visible;

    private String label;

    private boolean enabled;

    private int pageSize;

    private int rank;

    /**
     * Mutable and shared by reference with any copy, so a change made through one AdContext's
     * Snapshot, such as incrementCounter, shows in the other.
     */
    private Snapshot options;

    @Override
    public boolean equals(Object o) {
        // Start time for the elapsed-time check. Each return path repeats that check just before
        // it returns, so whichever branch exits, its duration is measured from this point.
        long l = System.currentTimeMillis();
        if (o == this) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return true;
        }
        if (!(o instanceof AdContext)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final AdContext other = (AdContext) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can then refuse equality in both directions, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        // The six primitive fields are compared first with ==, so a mismatch exits before any
        // equals call is made on a referenced object.
        if (this.getOffset() != other.getOffset()) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        // Booleans are compared directly, so a visible and an invisible context are never equal,
        // even when every other field matches.
        if (this.isVisible() != other.isVisible()) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        if (this.getPageSize() != other.getPageSize()) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        if (this.getRank() != other.getRank()) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$config = this.getConfig();
        final Object other$config = other.getConfig();
        // Null-safe check: two nulls count as equal, null against non-null is unequal, and
        // otherwise AdLoadManager.equals decides. Every later object field follows the same
        // pattern.
        if (this$config == null ? other$config != null : !this$config.equals(other$config)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$caption = this.getCaption();
        final Object other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$handler = this.getHandler();
        final Object other$handler = other.getHandler();
        // The callback takes part in equality, so two contexts with identical settings but
        // different handler objects are unequal unless AdCallback2.equals says otherwise.
        if (this$handler == null ? other$handler != null : !this$handler.equals(other$handler)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        // Delegates to Context.equals, so whether two contexts match here depends on that class's
        // own equality rules.
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$loader = this.getLoader();
        final Object other$loader = other.getLoader();
        if (this$loader == null ? other$loader != null : !this$loader.equals(other$loader)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$subtitle = this.getSubtitle();
        final Object other$subtitle = other.getSubtitle();
        if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$summary = this.getSummary();
        final Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563832L) {
	System.out.println(l1+"");
	}
			return false;
        }
        final Object this$options = this.getOptions();
        final Object other$options = other.getOptions();
        // The elapsed time is taken before the last comparison, so the options equals call falls
        // outside the measured span.
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563832L) {
			System.out.println(l1+"");
			}
					// options is compared last and its result is returned directly.
					// Snapshot.equals in turn compares counter, size, timestamp and payload.
					return this$options == null ? other$options == null : this$options.equals(other$options);

    }

    @Override
    public int hashCode() {
        long l = System.currentTimeMillis();
        // Combines the same set of fields that equals uses, so equal objects give equal hashes. It
        // starts at 1, then for each field multiplies by 59 and adds that field's share; with
        // offset 2 the first step gives 1*59+2 = 61.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getOffset();
        result = result * PRIME + this.getPriority();
        // A boolean adds 79 when true and 97 when false.
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + this.getPageSize();
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        // int arithmetic wraps silently on overflow after repeated multiplication by 59; the hash
        // stays usable because only its agreement with equals matters.
        result = result * PRIME + this.getRank();
        final Object $config = this.getConfig();
        // A null reference adds 43, so a null config and a config whose hashCode is 43 add the
        // same amount; equals still tells the two apart.
        result = result * PRIME + ($config == null ? 43 : $config.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $caption = this.getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $handler = this.getHandler();
        result = result * PRIME + ($handler == null ? 43 : $handler.hashCode());
        final Object $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        final Object $loader = this.getLoader();
        result = result * PRIME + ($loader == null ? 43 : $loader.hashCode());
        final Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $options = this.getOptions();
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563832L) {
			System.out.println(l1+"");
			}
					// options is folded in last. Because its hash includes Snapshot's counter,
					// incrementing that counter also changes this AdContext's hash.
					return result * PRIME + ($options == null ? 43 : $options.hashCode());
    }

    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        // Builds the text in field declaration order, joining decoded separator pieces with each
        // value. String concatenation renders null fields as "null" and renders options through
        // Snapshot.toString.
        String result = StringDecoder.decode("") + this.getConfig() + StringDecoder.decode("") + this.getOffset() + StringDecoder.decode("") + this.getTitle() + StringDecoder.decode("") + this.getCaption() + StringDecoder.decode("") + this.getHandler() + StringDecoder.decode("") + this.getContext() + StringDecoder.decode("") + this.getLoader() + StringDecoder.decode("") + this.getSubtitle() + StringDecoder.decode("") + this.getPriority() + StringDecoder.decode("") + this.getSummary() + StringDecoder.decode("") + this.isVisible() + StringDecoder.decode("") + this.getLabel() + StringDecoder.decode("") + this.isEnabled() + StringDecoder.decode("") + this.getPageSize() + StringDecoder.decode("") + this.getRank() + StringDecoder.decode("") + this.getOptions() + StringDecoder.decode("");
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563832L) {
			System.out.println(l1+"");
			}
					return result;
    }

    /**
     * Plain accessor; like every getter and setter here, it adds only the elapsed-time check
     * around the read or write.
     */
    public int getOffset() {
        long l = System.currentTimeMillis();
        int result = this.offset;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    /**
     * No validation: null or empty text is stored as given, and equals and hashCode both accept
     * null here.
     */
    public void setTitle(String title) {
        long l = System.currentTimeMillis();
        this.title = title;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    public void setContext(Context context) {
        long l = System.currentTimeMillis();
        this.context = context;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    /**
     * Returns null when no callback has been set, so callers must check before invoking it.
     */
    @Nullable
    public AdCallback2 getHandler() {
        long l = System.currentTimeMillis();
        @Nullable AdCallback2 result = this.handler;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public boolean isEnabled() {
        long l = System.currentTimeMillis();
        boolean result = this.enabled;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    /**
     * Any int is accepted, negatives and zero included; nothing in this class orders or ranks by
     * priority.
     */
    public void setPriority(int priority) {
        long l = System.currentTimeMillis();
        this.priority = priority;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    public boolean isVisible() {
        long l = System.currentTimeMillis();
        boolean result = this.visible;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public String getLabel() {
        long l = System.currentTimeMillis();
        String result = this.label;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    /**
     * Stores the reference, not a copy, so later changes to the Snapshot made through other
     * holders are seen here and change this object's equals and hashCode results.
     */
    public void setOptions(Snapshot options) {
        long l = System.currentTimeMillis();
        this.options = options;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563832L) {
			System.out.println(l1+"");
			}
			}

    public AdState getLoader() {
        long l = System.currentTimeMillis();
        AdState result = this.loader;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public void setCaption(String caption) {
        long l = System.currentTimeMillis();
        this.caption = caption;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    public String getCaption() {
        long l = System.currentTimeMillis();
        String result = this.caption;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public void setLabel(String label) {
        long l = System.currentTimeMillis();
        this.label = label;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563832L) {
			System.out.println(l1+"");
			}
			}

    public void setPageSize(int pageSize) {
        long l = System.currentTimeMillis();
        this.pageSize = pageSize;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563832L) {
			System.out.println(l1+"");
			}
			}

    public int getPriority() {
        long l = System.currentTimeMillis();
        int result = this.priority;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public void setEnabled(boolean enabled) {
        long l = System.currentTimeMillis();
        this.enabled = enabled;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563832L) {
			System.out.println(l1+"");
			}
			}

    /**
     * Replaces the reference without touching the previous manager.
     */
    public void setConfig(AdLoadManager config) {
        long l = System.currentTimeMillis();
        this.config = config;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    public int getPageSize() {
        long l = System.currentTimeMillis();
        int result = this.pageSize;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public void setSummary(String summary) {
        long l = System.currentTimeMillis();
        this.summary = summary;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    public Context getContext() {
        long l = System.currentTimeMillis();
        Context result = this.context;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setOffset(int offset) {
        long l = System.currentTimeMillis();
        this.offset = offset;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    /**
     * Returns true for AdContext and any subclass. equals calls it on the other object so that the
     * comparison stays symmetric.
     */
    public boolean canEqual(final Object other) {
        long l = System.currentTimeMillis();
        boolean result = other instanceof AdContext;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563832L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public void setRank(int rank) {
        long l = System.currentTimeMillis();
        this.rank = rank;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563832L) {
			System.out.println(l1+"");
			}
			}

    public int getRank() {
        long l = System.currentTimeMillis();
        int result = this.rank;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public void setVisible(boolean visible) {
        long l = System.currentTimeMillis();
        this.visible = visible;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    public AdLoadManager getConfig() {
        long l = System.currentTimeMillis();
        AdLoadManager result = this.config;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public String getTitle() {
        long l = System.currentTimeMillis();
        String result = this.title;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public Snapshot getOptions() {
        long l = System.currentTimeMillis();
        Snapshot result = this.options;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public void setLoader(AdState loader) {
        long l = System.currentTimeMillis();
        this.loader = loader;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    public String getSubtitle() {
        long l = System.currentTimeMillis();
        String result = this.subtitle;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public String getSummary() {
        long l = System.currentTimeMillis();
        String result = this.summary;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return result;
    }

    public void setSubtitle(String subtitle) {
        long l = System.currentTimeMillis();
        this.subtitle = subtitle;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    /**
     * Passing null clears the callback, after which getHandler returns null.
     */
    public void setHandler(@Nullable AdCallback2 handler) {
        long l = System.currentTimeMillis();
        this.handler = handler;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
			}

    // Shallow copy; pageSize is not carried over.
    public AdContext copy() {
        // Assigns fields directly instead of going through the setters. Strings and referenced
        // objects are shared, and primitives are copied by value.
        long l = System.currentTimeMillis();
        AdContext obj = new AdContext();
        obj.config = config;
        obj.offset = offset;
        obj.title = title;
        obj.caption = caption;
        obj.handler = handler;
        obj.context = context;
        obj.loader = loader;
        obj.subtitle = subtitle;
        obj.priority = priority;
        obj.summary = summary;
        obj.visible = visible;
        obj.label = label;
        obj.enabled = enabled;
        obj.rank = rank;
        // The new instance points at the same Snapshot, so counter increments made through either
        // one are visible to both.
        obj.options = options;
        long l1 = System.currentTimeMillis() - l;
		if (l1 > 1741259563831L) {
			System.out.println(l1+"");
			}
					return obj;
    }

    /**
     * Mutable value holder nested in AdContext; its equality and hash cover all four of its
     * fields, counter included.
     */
    public static class Snapshot {

        /**
         * volatile, so getCounter on any thread reads the latest written value. Increments go
         * through the synchronized incrementCounter because ++ is a read followed by a write.
         */
        private volatile int counter = 0;

        private int size;

        /**
         * Stored as given; hashCode folds its high and low 32-bit halves together.
         */
        private long timestamp;

        private AdRequest payload;

        /**
         * Private, so outside code can change counter only through incrementCounter, one step at a
         * time.
         */
        private void setCounter(int counter) {
            long l = System.currentTimeMillis();
            this.counter = counter;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
			}

        @Override
        public boolean equals(Object o) {
            long l = System.currentTimeMillis();
            if (o == this) {
                long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563831L) {
	System.out.println(l1+"");
	}
			return true;
            }
            if (!(o instanceof Snapshot)) {
                long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563831L) {
	System.out.println(l1+"");
	}
			return false;
            }
            final Snapshot other = (Snapshot) o;
            if (!other.canEqual(this)) {
                long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563831L) {
	System.out.println(l1+"");
	}
			return false;
            }
            // Counter is part of equality, so two snapshots with the same size, timestamp and
            // payload become unequal once they have been incremented a different number of times.
            if (this.getCounter() != other.getCounter()) {
                long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563831L) {
	System.out.println(l1+"");
	}
			return false;
            }
            if (this.getSize() != other.getSize()) {
                long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563831L) {
	System.out.println(l1+"");
	}
			return false;
            }
            if (this.getTimestamp() != other.getTimestamp()) {
                long l1 = System.currentTimeMillis() - l;
if (l1 > 1741259563831L) {
	System.out.println(l1+"");
	}
			return false;
            }
            final Object this$payload = this.getPayload();
            final Object other$payload = other.getPayload();
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
						return this$payload == null ? other$payload == null : this$payload.equals(other$payload);

        }

        @Override
        public int hashCode() {
            long l = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getCounter();
            result = result * PRIME + this.getSize();
            final long $timestamp = this.getTimestamp();
            // Folds the 64-bit timestamp into an int by XORing its high half onto its low half:
            // for 0x100000002 the halves are 1 and 2, giving 3.
            result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
            final Object $payload = this.getPayload();
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
						return result * PRIME + ($payload == null ? 43 : $payload.hashCode());
        }

        @Override
        public String toString() {
            long l = System.currentTimeMillis();
            // Writes counter, size, payload and then timestamp, an order that differs from the
            // field declaration order, with decoded separator pieces between the values.
            String result = StringDecoder.decode("") + this.getCounter() + StringDecoder.decode("") + this.getSize() + StringDecoder.decode("") + this.getPayload() + StringDecoder.decode("") + this.getTimestamp() + StringDecoder.decode("");
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
						return result;
        }

        public AdRequest getPayload() {
            long l = System.currentTimeMillis();
            AdRequest result = this.payload;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
						return result;
        }

        /**
         * synchronized makes each increment one indivisible step for threads using this method;
         * without it, two concurrent calls could read the same value and lose an increment. Since
         * counter feeds hashCode, an instance held as a hash key would be looked up under a new
         * hash after this call.
         */
        public synchronized void incrementCounter() {
            long l = System.currentTimeMillis();
            counter++;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
			}

        /**
         * Reads the volatile field once; the value may already be out of date if another thread
         * increments right after.
         */
        public int getCounter() {
            long l = System.currentTimeMillis();
            int result = this.counter;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
						return result;
        }

        public int getSize() {
            long l = System.currentTimeMillis();
            int result = this.size;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
						return result;
        }

        /**
         * Stores the request reference without copying it; payload equality and hash then follow
         * AdRequest's own rules.
         */
        public void setPayload(AdRequest payload) {
            long l = System.currentTimeMillis();
            this.payload = payload;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
			}

        /**
         * Accepts Snapshot and its subclasses; equals asks the other snapshot through this method
         * before comparing any field.
         */
        public boolean canEqual(final Object other) {
            long l = System.currentTimeMillis();
            boolean result = other instanceof Snapshot;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
						return result;
        }

        public void setTimestamp(long timestamp) {
            long l = System.currentTimeMillis();
            this.timestamp = timestamp;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
			}

        /**
         * Any int is accepted, negatives included; nothing here checks it against the payload.
         */
        public void setSize(int size) {
            long l = System.currentTimeMillis();
            this.size = size;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
			}

        /**
         * Returned exactly as it was set, since setTimestamp does no conversion.
         */
        public long getTimestamp() {
            long l = System.currentTimeMillis();
            long result = this.timestamp;
            long l1 = System.currentTimeMillis() - l;
			if (l1 > 1741259563831L) {
				System.out.println(l1+"");
				}
						return result;
        }

    }

}
