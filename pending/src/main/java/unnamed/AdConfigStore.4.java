package unnamed;

import java.util.List;

// Holds configuration values; each accessor prints its elapsed time when it exceeds a threshold.
public class AdConfigStore extends MediaInfo {

    private double scale = -1;
    public static final int STATE_LOW = 3;
    public static final int CODE_F = 1;
    public static final int CODE_G = 0;
    public static final int CODE_A = 3;
    private int excessFlag;

    private Boolean enabled;
    private String title2;
    private double minEcpm = -1;
    private boolean active3;
    private String backupUrl;


    private boolean hidden;
    private long cooldownMillis;
    private Long createdAt2;
    private long bootTime;
    private String fallback;

    public double computeValue() {
        long startTime = System.currentTimeMillis();
        try {
            double price = getPrice();
            if (price == 0) {
                return getWeight();
            }
            return price;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public long getExcess() {
        long startTime = System.currentTimeMillis();
        try {
            if (createdAt2 != null && createdAt2 > 0 && bootTime > 0) {
                long excess = Math.max(0, bootTime - createdAt2);
                Logger.log(null, StringDecoder.decode("") + createdAt2 + StringDecoder.decode("") + bootTime + StringDecoder.decode("") + excess + StringDecoder.decode(""));
                return excess;
            }
            return 0;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public String getTitle4() {
        long startTime = System.currentTimeMillis();
        try {
            return this.title2;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private String cpAdPosId;
    private String subtitle2;

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        try {
            return backupUrl;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private double ratio;

    public double getRatio() {
        long startTime = System.currentTimeMillis();
        try {
            return minEcpm;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        try {
            this.fallback = label;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private List<String> tags;

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        try {
            return active3;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public long getTotal() {
        long startTime = System.currentTimeMillis();
        try {
            return cooldownMillis;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        try {
            return hidden;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        try {
            return this.enabled;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private String autoStrategyType;

    public void setDeadline(long deadline) {
        long startTime = System.currentTimeMillis();
        try {
            this.deadline2 = deadline;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private long deadline2;

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        try {
            return autoStrategyType;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
