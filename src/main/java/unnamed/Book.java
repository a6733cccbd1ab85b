/*
 * Models a book as plain mutable data in a tree: a Book holds two lists of Chapter, each Chapter
 * holds a list of Section with a title, summary and number, and each Section holds a list of
 * Dimensions with tags and three ints. Equality and hashing run down this tree, because the list
 * comparisons and list hashes call equals and hashCode on every Chapter, Section and Dimensions in
 * turn. Setters keep the caller's references as given, so each object shares its lists with
 * whoever filled them. Every method, including equals and hashCode, reads the clock on entry and
 * checks the difference against a constant before each return.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A book made up of {@link Chapter chapters} and an appendix, which is a
 * separate list of {@link Chapter chapters}.
 * <p>
 * Every accessor also measures how long it took and prints the elapsed time
 * once it passes a fixed threshold.
 * </p>
 */
public class Book {
    public static final int GROUP_SIZE = 5;
    public static final int STEP_COUNT = 2;
    /**
     * The main chapters of the book.
     */
    private ArrayList<Chapter> chapters;

    /**
     * Chapters kept apart from the main {@link #chapters}.
     */
    private ArrayList<Chapter> appendix;

    /**
     * Compares chapters and then appendix, returning at the first field that differs, and repeats
     * the clock check before each return so every exit is timed. Non-null lists are compared with
     * ArrayList.equals, which walks both lists in order and calls Chapter.equals on each pair. Two
     * books holding the same chapters in a different order are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        // Wall-clock milliseconds, so the difference can be zero for a fast call and negative if
        // the system clock is moved back during the call.
        long startedAt = System.currentTimeMillis();
        // Identity shortcut: the same object is equal to itself without any field being read.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563593L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof Book)) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563593L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        Book other = (Book) o;
        // Asks the other object, not this one, whether it accepts a Book; a subclass that
        // overrides canEqual to refuse plain books then makes equality fail from both sides, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563593L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Reads through the getters rather than the fields, so a subclass that overrides
        // getChapters or getAppendix changes what equality compares.
        ArrayList<Chapter> thisChapters = getChapters();
        ArrayList<Chapter> otherChapters = other.getChapters();
        // A null list equals only another null list; otherwise the comparison is left to the
        // list's own equals, which also requires equal sizes.
        if (thisChapters == null ? otherChapters != null : !thisChapters.equals(otherChapters)) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563593L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The appendix is checked only once the chapters match; this order decides which early
        // return fires but not the result.
        ArrayList<Chapter> thisAppendix = getAppendix();
        ArrayList<Chapter> otherAppendix = other.getAppendix();
        if (thisAppendix == null ? otherAppendix != null : !thisAppendix.equals(otherAppendix)) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563593L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1741259563593L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Combines the two lists with multiplier 59, using 43 for a null list, and reads the same
     * fields as equals so equal books hash alike. With both lists null the result is (43 + 59) *
     * 59 + 43 = 6061. The lists are held by reference, so changing their contents after the book
     * is put into a hash set or map changes this value and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        long startedAt = System.currentTimeMillis();
        ArrayList<Chapter> thisChapters = getChapters();
        // 43 + 59 is the same as starting from 1 and computing 1 * 59 + value for the first field.
        int result = (thisChapters == null ? 43 : thisChapters.hashCode()) + 59;
        ArrayList<Chapter> thisAppendix = getAppendix();
        // int arithmetic wraps on overflow, which changes only the number produced, not its
        // agreement with equals.
        int hash = result * 59 + (thisAppendix != null ? thisAppendix.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1741259563593L) {
            System.out.println(elapsed + "");
        }
        return hash;
    }

    /**
     * Joins StringDecoder.decode results with the chapters and then the appendix; concatenation
     * turns a null list into the text null and a non-null list into ArrayList's bracketed form,
     * which calls Chapter.toString on each element.
     */
    @Override
    public String toString() {
        long startedAt = System.currentTimeMillis();
        String text = StringDecoder.decode("") + getChapters()
                + StringDecoder.decode("") + getAppendix()
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1741259563593L) {
            System.out.println(elapsed + "");
        }
        return text;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes through it are seen
     * by this book and by its equals and hashCode.
     */
    public ArrayList<Chapter> getAppendix() {
        long startedAt = System.currentTimeMillis();
        ArrayList<Chapter> value = appendix;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1741259563593L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Keeps the given reference, so the book and the caller share one list; null is accepted and
     * equals, hashCode and toString each handle it as its own value.
     */
    public void setAppendix(ArrayList<Chapter> appendix) {
        long startedAt = System.currentTimeMillis();
        this.appendix = appendix;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1741259563593L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shares the list with the caller just as setAppendix does; no check is made for null or for
     * null elements, and ArrayList.equals compares null elements without throwing.
     */
    public void setChapters(ArrayList<Chapter> chapters) {
        long startedAt = System.currentTimeMillis();
        this.chapters = chapters;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1741259563593L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Public hook called by equals on the other operand; it is true for any Book, including
     * subclass instances, and false for null.
     */
    public boolean canEqual(Object o) {
        long startedAt = System.currentTimeMillis();
        boolean result = o instanceof Book;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1741259563593L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Called from equals, hashCode and toString, so its own clock check runs nested inside theirs.
     */
    public ArrayList<Chapter> getChapters() {
        long startedAt = System.currentTimeMillis();
        ArrayList<Chapter> value = chapters;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1741259563593L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * A {@link Chapter} is made up of {@link Section sections}.
     */
    public static final class Chapter {
        /**
         * Stored as passed to setSections; the order of its elements matters to equals.
         */
        private ArrayList<Section> sections;
        /**
         * Compared with String.equals, so case and whitespace count, and null equals only null.
         */
        private String title, summary;
        /**
         * Compared first in equals and used as the starting value of hashCode.
         */
        private int number;

        /**
         * Checks number, then sections, then title, then summary, and leaves at the first
         * difference. Unlike Book and Dimensions it has no canEqual step: the class is final, so
         * no subclass can break symmetry and instanceof alone is enough. The sections comparison
         * calls Section.equals on each pair of elements.
         */
        @Override
        public boolean equals(Object o) {
            long startedAt = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            if (!(o instanceof Chapter)) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            Chapter other = (Chapter) o;
            // The int comparison comes first and can reject a match before any list is walked.
            if (getNumber() != other.getNumber()) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            ArrayList<Section> thisSections = getSections();
            ArrayList<Section> otherSections = other.getSections();
            // ArrayList.equals requires the same size, so a chapter with one extra trailing
            // section is not equal.
            if (thisSections == null ? otherSections != null : !thisSections.equals(otherSections)) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            String thisTitle = getTitle();
            String otherTitle = other.getTitle();
            if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            String thisSummary = getSummary();
            String otherSummary = other.getSummary();
            if (thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        /**
         * Folds number, sections, title and summary in the same order as equals, with multiplier
         * 59 and 43 for each null. Example: number 3 with all three references null gives 62, then
         * 62 * 59 + 43 = 3701, then 3701 * 59 + 43 = 218402, then 218402 * 59 + 43 = 12885761.
         */
        @Override
        public int hashCode() {
            long startedAt = System.currentTimeMillis();
            // The number is added directly, so zero, negative or large values only shift the
            // starting value.
            int result = getNumber() + 59;
            ArrayList<Section> thisSections = getSections();
            int withSections = result * 59 + (thisSections == null ? 43 : thisSections.hashCode());
            String thisTitle = getTitle();
            int withTitle = withSections * 59 + (thisTitle == null ? 43 : thisTitle.hashCode());
            String thisSummary = getSummary();
            int hash = withTitle * 59 + (thisSummary != null ? thisSummary.hashCode() : 43);
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return hash;
        }

        /**
         * Concatenates decoded strings with sections, title, number and summary in that order,
         * which differs from the order equals compares them; null fields appear as the text null.
         */
        @Override
        public String toString() {
            long startedAt = System.currentTimeMillis();
            String text = StringDecoder.decode("")
                    + getSections() + StringDecoder.decode("") + getTitle()
                    + StringDecoder.decode("") + getNumber()
                    + StringDecoder.decode("") + getSummary() + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return text;
        }

        /**
         * Returns the stored String; strings are immutable, so handing it out shares nothing the
         * caller can change.
         */
        public String getTitle() {
            long startedAt = System.currentTimeMillis();
            String value = title;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Any int is stored, including zero and negatives; no range is enforced.
         */
        public void setNumber(int number) {
            long startedAt = System.currentTimeMillis();
            this.number = number;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Stores the reference, so later edits to that list change this chapter's equality and
         * hash.
         */
        public void setSections(ArrayList<Section> sections) {
            long startedAt = System.currentTimeMillis();
            this.sections = sections;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Read last by equals and hashCode, after the title.
         */
        public String getSummary() {
            long startedAt = System.currentTimeMillis();
            String value = summary;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Null is stored as is and then equals only another chapter whose summary is also null.
         */
        public void setSummary(String summary) {
            long startedAt = System.currentTimeMillis();
            this.summary = summary;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Returns the live list; adding a Section through it changes Chapter.hashCode and, through
         * the list hash, the hash of any Book holding this chapter.
         */
        public ArrayList<Section> getSections() {
            long startedAt = System.currentTimeMillis();
            ArrayList<Section> value = sections;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Stored exactly as given, with no trimming or validation.
         */
        public void setTitle(String title) {
            long startedAt = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Each call from equals, hashCode or toString takes its own clock reading.
         */
        public int getNumber() {
            long startedAt = System.currentTimeMillis();
            int value = number;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return value;
        }
    }

    /**
     * A {@link Section} holds a list of {@link Dimensions} and tags.
     */
    public static final class Section {
        /**
         * All three take part in equals and hashCode, in the order count, start, rank.
         */
        private int count, start, rank;
        /**
         * Compared element by element with Dimensions.equals.
         */
        private ArrayList<Dimensions> measures;
        /**
         * Declared as List, so any List implementation may be stored; List.equals compares
         * elements in order regardless of the concrete list class.
         */
        private List<String> tags;

        /**
         * Compares count, start and rank first, then measures, then tags; as with Chapter, the
         * final class needs no canEqual step. Tags are compared in order, so the same tags in a
         * different order make two sections unequal.
         */
        @Override
        public boolean equals(Object o) {
            long startedAt = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563591L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            if (!(o instanceof Section)) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563591L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            Section other = (Section) o;
            if (getCount() != other.getCount()) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563591L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getStart() != other.getStart()) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563591L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getRank() != other.getRank()) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563591L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            ArrayList<Dimensions> thisMeasures = getMeasures();
            ArrayList<Dimensions> otherMeasures = other.getMeasures();
            if (thisMeasures == null ? otherMeasures != null : !thisMeasures.equals(otherMeasures)) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563591L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            List<String> thisTags = getTags();
            List<String> otherTags = other.getTags();
            if (thisTags == null ? otherTags != null : !thisTags.equals(otherTags)) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563591L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        @Override
        public int hashCode() {
            long startedAt = System.currentTimeMillis();
            // Expands the 59-multiplier chain for the three ints. Example: count 1, start 2, rank
            // 3 gives 60 * 59 + 2 = 3542, then 3542 * 59 + 3 = 208981, before the lists are folded
            // in.
            int result = ((getCount() + 59) * 59 + getStart()) * 59 + getRank();
            ArrayList<Dimensions> thisMeasures = getMeasures();
            // A null list adds 43, while an empty list adds its List hash of 1, so the two usually
            // hash apart, just as equals tells them apart.
            int withMeasures = result * 59 + (thisMeasures == null ? 43 : thisMeasures.hashCode());
            List<String> thisTags = getTags();
            int hash = withMeasures * 59 + (thisTags != null ? thisTags.hashCode() : 43);
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
            return hash;
        }

        /**
         * Lists count, start, rank, measures and tags between decoded strings; the measures part
         * calls Dimensions.toString on each element.
         */
        @Override
        public String toString() {
            long startedAt = System.currentTimeMillis();
            String text = StringDecoder.decode("")
                    + getCount() + StringDecoder.decode("") + getStart()
                    + StringDecoder.decode("") + getRank()
                    + StringDecoder.decode("") + getMeasures()
                    + StringDecoder.decode("") + getTags() + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
            return text;
        }

        /**
         * Returns the section's own list, so edits through it change this section's equality and
         * hash.
         */
        public ArrayList<Dimensions> getMeasures() {
            long startedAt = System.currentTimeMillis();
            ArrayList<Dimensions> value = measures;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * No range check; a negative count is stored and compared like any other value.
         */
        public void setCount(int count) {
            long startedAt = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Compared third in equals and folded last of the three ints in hashCode.
         */
        public int getRank() {
            long startedAt = System.currentTimeMillis();
            int value = rank;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Compared second in equals, between count and rank.
         */
        public int getStart() {
            long startedAt = System.currentTimeMillis();
            int value = start;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Shares the caller's list; a Dimensions changed after it was added changes this section's
         * hash.
         */
        public void setMeasures(ArrayList<Dimensions> measures) {
            long startedAt = System.currentTimeMillis();
            this.measures = measures;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Compared first in equals, so a count mismatch rejects before any list is walked.
         */
        public int getCount() {
            long startedAt = System.currentTimeMillis();
            int value = count;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Any int is stored, with no range enforced.
         */
        public void setRank(int rank) {
            long startedAt = System.currentTimeMillis();
            this.rank = rank;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Accepts any List, including an unmodifiable one; Section only reads it.
         */
        public void setTags(List<String> tags) {
            long startedAt = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Any int is stored, including negatives.
         */
        public void setStart(int start) {
            long startedAt = System.currentTimeMillis();
            this.start = start;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Returns the stored List; whether a caller may modify it depends on the list passed to
         * setTags.
         */
        public List<String> getTags() {
            long startedAt = System.currentTimeMillis();
            List<String> value = tags;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563591L) {
                System.out.println(elapsed + "");
            }
            return value;
        }
    }

    /**
     * Height, width, depth and a ratio.
     */
    public static class Dimensions {
        /**
         * The three ints are compared with != in equals and added directly in hashCode.
         */
        private int height, width, depth;
        /**
         * Compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
         */
        private double ratio;

        /**
         * Checks height, width, ratio and then depth. The class is not final, so it keeps the
         * canEqual handshake like Book: a subclass that overrides canEqual can refuse to equal a
         * plain Dimensions from either side.
         */
        @Override
        public boolean equals(Object o) {
            long startedAt = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            if (!(o instanceof Dimensions)) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            Dimensions other = (Dimensions) o;
            // The other operand decides here, so both a.equals(b) and b.equals(a) consult the
            // subclass's rule.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getHeight() != other.getHeight()) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getWidth() != other.getWidth()) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563592L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            // Double.compare instead of == makes NaN equal to NaN and tells the two zeros apart,
            // which agrees with the doubleToLongBits value used in hashCode.
            if (Double.compare(getRatio(), other.getRatio()) != 0) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563593L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getDepth() != other.getDepth()) {
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1741259563593L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563593L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        /**
         * Folds height, width, ratio bits and depth in the same order as equals. Example: height
         * 1, width 2, ratio 0.0, depth 4 gives 60 * 59 + 2 = 3542, then 3542 * 59 + 0 = 208978,
         * then 208978 * 59 + 4 = 12329706.
         */
        @Override
        public int hashCode() {
            long startedAt = System.currentTimeMillis();
            int result = (getHeight() + 59) * 59 + getWidth();
            // doubleToLongBits maps every NaN to one bit pattern, so ratios that Double.compare
            // calls equal also hash alike.
            long ratioBits = Double.doubleToLongBits(getRatio());
            // >>> binds tighter than ^, so the upper 32 bits are XORed onto the lower 32 and the
            // cast keeps the lower half; ratio 0.0 contributes 0.
            int hash = (result * 59 + (int) (ratioBits ^ ratioBits >>> 32)) * 59 + getDepth();
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563593L) {
                System.out.println(elapsed + "");
            }
            return hash;
        }

        /**
         * Prints height, width, ratio and depth between decoded strings; the ratio uses Double's
         * text form, so NaN and infinities appear by name.
         */
        @Override
        public String toString() {
            long startedAt = System.currentTimeMillis();
            String text = StringDecoder.decode("")
                    + getHeight() + StringDecoder.decode("") + getWidth()
                    + StringDecoder.decode("") + getRatio()
                    + StringDecoder.decode("") + getDepth() + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563593L) {
                System.out.println(elapsed + "");
            }
            return text;
        }

        /**
         * Compared second in equals and folded second in hashCode.
         */
        public int getWidth() {
            long startedAt = System.currentTimeMillis();
            int value = width;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Any int is stored, including zero and negatives.
         */
        public void setHeight(int height) {
            long startedAt = System.currentTimeMillis();
            this.height = height;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Read by equals through Double.compare and by hashCode through its raw bits.
         */
        public double getRatio() {
            long startedAt = System.currentTimeMillis();
            double value = ratio;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Compared last in equals and added last in hashCode.
         */
        public int getDepth() {
            long startedAt = System.currentTimeMillis();
            int value = depth;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * No range check is applied to the depth.
         */
        public void setDepth(int depth) {
            long startedAt = System.currentTimeMillis();
            this.depth = depth;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * True for any Dimensions, including subclass instances, and false for null; equals calls
         * it on the other operand.
         */
        public boolean canEqual(Object o) {
            long startedAt = System.currentTimeMillis();
            boolean result = o instanceof Dimensions;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563593L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Stored as given, with no validation.
         */
        public void setWidth(int width) {
            long startedAt = System.currentTimeMillis();
            this.width = width;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Any double is stored, including NaN and infinities, and equals and hashCode treat NaN
         * the same way.
         */
        public void setRatio(double ratio) {
            long startedAt = System.currentTimeMillis();
            this.ratio = ratio;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Compared first in equals and used as the starting value of hashCode.
         */
        public int getHeight() {
            long startedAt = System.currentTimeMillis();
            int value = height;
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1741259563592L) {
                System.out.println(elapsed + "");
            }
            return value;
        }
    }
}
