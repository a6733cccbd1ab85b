/*
 * Defines playback orders over media indices 0..length-1 and two implementations. RangeSequence
 * walks indices in natural order from its length alone. ShuffledSequence stores a permutation and
 * its inverse, so next and previous each take two array lookups. The clone methods leave the
 * receiver's order unchanged and return new sequences renumbered after removal or insertion.
 * ShuffledSequence seeds each clone from its own Random, so a fixed seed with the same call order
 * reproduces the same results.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * 负责维护媒体列表的播放顺序。
 *
 * <p>例如，使用洗牌模式时，媒体索引的播放顺序是随机的。可使用 {@link #getNextIndexPosition(int)}
 * 按播放顺序访问下一个媒体索引。
 *
 * <p>没有对应的媒体索引时，各查询方法返回 -1。
 */
public interface IndexSequence {

    /**
     * 根据当前媒体索引获取播放顺序中的下一个媒体索引。
     *
     * @param indexPosition 当前媒体索引。
     * @return 下一个媒体索引，没有时返回 -1。
     */
    int getNextIndexPosition(int indexPosition);

    /**
     * 根据当前媒体索引获取播放顺序中的上一个媒体索引。
     *
     * @param indexPosition 当前媒体索引。
     * @return 上一个媒体索引，没有时返回 -1。
     */
    int getPreviousIndexPosition(int indexPosition);

    /**
     * 获取播放顺序中的第一个媒体索引。
     *
     * @return 第一个媒体索引，如果序列为空则返回 -1。
     */
    int getFirstIndexPosition();

    /**
     * 获取播放顺序中的最后一个媒体索引。
     *
     * @return 最后一个媒体索引，如果序列为空则返回 -1。
     */
    int getLastIndexPosition();

    /** 返回此索引序列的长度。 */
    int getLength();

    /** 返回一个同类型、长度为 0 的新序列。 */
    IndexSequence cloneAndClear();

    /**
     * 删除媒体项。
     *
     * @param fromMediaIndex 起始索引（包含）。
     * @param toMediaIndex 结束索引（不包含）。
     * @return 返回移除的副本，已调整窗口索引。
     */
    IndexSequence cloneAndRemove(int fromMediaIndex, int toMediaIndex);

    /**
     * 插入媒体项。
     *
     * @param mediaIndex 要重新映射的起始索引（包含）。
     * @param count 要添加的窗口数量。
     * @return 返回插入的副本，已调整窗口索引。
     */
    IndexSequence cloneAndInsert(int mediaIndex, int count);

    /** 按媒体索引原有顺序排列的 IndexSequence。 */
    final class RangeSequence implements IndexSequence {
        /**
         * A length of 0 makes the first and last queries return -1.
         */
        private final int length;

        /**
         * 创建指定长度的新 RangeSequence。
         *
         * @param length 序列的长度。
         */
        public RangeSequence(int length) {
            this.length = length;
        }

        @Override
        public int getNextIndexPosition(int indexPosition) {
            // For example, with length 3, 1 gives 2 and 2 gives -1.
            indexPosition++;
            return indexPosition < length ? indexPosition : -1;
        }

        @Override
        public int getPreviousIndexPosition(int indexPosition) {
            indexPosition--;
            return indexPosition >= 0 ? indexPosition : -1;
        }

        @Override
        public int getFirstIndexPosition() {
            return length > 0 ? 0 : -1;
        }

        @Override
        public int getLastIndexPosition() {
            return length > 0 ? length - 1 : -1;
        }

        @Override
        public int getLength() {
            return length;
        }

        @Override
        public IndexSequence cloneAndClear() {
            return new RangeSequence(0);
        }

        @Override
        public IndexSequence cloneAndRemove(int fromMediaIndex, int toMediaIndex) {
            // Only the count matters in natural order: length 5 minus the range [1,3) leaves 3.
            return new RangeSequence(length - (toMediaIndex - fromMediaIndex));
        }

        @Override
        public IndexSequence cloneAndInsert(int mediaIndex, int count) {
            // New items extend the natural order, so length 3 plus 2 gives 5.
            return new RangeSequence(length + count);
        }
    }

    /**
     * 提供索引序列，根据伪随机顺序访问窗口。给定相同的随机种子，可以始终生成相同的索引序列。
     */
    class ShuffledSequence implements IndexSequence {
        /**
         * permutation[p] is the media index at position p; inversePermutation maps an index back
         * to its position, so for [2,0,3,1] it is [1,3,0,2].
         */
        private final int[] permutation;
        private final int[] inversePermutation;
        /**
         * Each clone draws a seed from this Random, which advances its state, so the results
         * depend on the order of calls.
         */
        private final Random random;

        /**
         * 使用指定长度和默认随机种子创建新的 ShuffledSequence。
         *
         * @param length 序列的长度。
         */
        public ShuffledSequence(int length) {
            this(length, new Random());
        }

        /**
         * 使用指定长度和随机种子创建新的 ShuffledSequence。
         *
         * @param length 序列的长度。
         * @param randomSeed 要使用的随机种子。
         */
        public ShuffledSequence(int length, long randomSeed) {
            this(length, new Random(randomSeed));
        }

        /**
         * 使用复制的随机排列和指定随机种子创建新的 ShuffledSequence。
         *
         * @param permutatedIndexSequence 要复制的伪随机排列。
         * @param randomSeed 要使用的随机种子。
         */
        public ShuffledSequence(int[] permutatedIndexSequence, long randomSeed) {
            // Copies the array so later changes by the caller do not reach this sequence.
            this(Arrays.copyOf(permutatedIndexSequence, permutatedIndexSequence.length), new Random(randomSeed));
        }

        private ShuffledSequence(int length, Random random) {
            this(createPermutation(length, random), random);
        }

        /**
         * Keeps the array without copying; it must hold each of 0..n-1 exactly once, since a value
         * outside that range throws ArrayIndexOutOfBoundsException during the inverse fill.
         */
        private ShuffledSequence(int[] shuffledIndexSequence, Random random) {
            this.permutation = shuffledIndexSequence;
            this.random = random;
            this.inversePermutation = new int[shuffledIndexSequence.length];
            for (int i = 0; i < shuffledIndexSequence.length; i++) {
                inversePermutation[shuffledIndexSequence[i]] = i;
            }
        }

        @Override
        public int getNextIndexPosition(int indexPosition) {
            // Finds the current index's position, steps forward and maps back: in [2,0,3,1], 0 is
            // at position 1, so the next index is 3; 1 is last, so -1 is returned.
            indexPosition = inversePermutation[indexPosition] + 1;
            return indexPosition < permutation.length ? permutation[indexPosition] : -1;
        }

        @Override
        public int getPreviousIndexPosition(int indexPosition) {
            // Same walk backwards: 3 sits at position 2, giving 0, and 2 sits at position 0,
            // giving -1.
            indexPosition = inversePermutation[indexPosition] - 1;
            return indexPosition >= 0 ? permutation[indexPosition] : -1;
        }

        @Override
        public int getFirstIndexPosition() {
            return permutation.length > 0 ? permutation[0] : -1;
        }

        @Override
        public int getLastIndexPosition() {
            return permutation.length > 0 ? permutation[permutation.length - 1] : -1;
        }

        @Override
        public int getLength() {
            return permutation.length;
        }

        @Override
        public IndexSequence cloneAndClear() {
            // The empty clone still gets a seed drawn from this Random, so later inserts into it
            // stay reproducible from the original seed.
            return new ShuffledSequence(/* length= */ 0, new Random(random.nextLong()));
        }

        @Override
        public IndexSequence cloneAndRemove(int fromMediaIndex, int toMediaIndex) {
            // Keeps entries outside [from,to) in order and shifts those at or above from down by
            // the removed count: [2,0,3,1] minus [1,3) drops 2 and 1, keeps 0 and turns 3 into 1,
            // giving [0,1].
            int removedCount = toMediaIndex - fromMediaIndex;
            int[] reindexPermutation = new int[permutation.length - removedCount];
            int foundFrom = 0;
            for (int i = 0; i < permutation.length; i++) {
                if (permutation[i] >= fromMediaIndex && permutation[i] < toMediaIndex) {
                    // foundFrom counts removed entries so far, so i - foundFrom is the next free
                    // slot in the shorter array.
                    foundFrom++;
                    continue;
                }
                reindexPermutation[i - foundFrom] =
                        permutation[i] >= fromMediaIndex ? permutation[i] - removedCount : permutation[i];
            }
            return new ShuffledSequence(reindexPermutation, new Random(random.nextLong()));
        }

        @Override
        public IndexSequence cloneAndInsert(int mediaIndex, int count) {
            int[] insertionPoints = new int[count];
            int[] insertedItems = new int[count];
            for (int i = 0; i < count; i++) {
                // Each new item picks one of the length+1 gaps of the old order; gaps may repeat,
                // which puts several new items side by side.
                insertionPoints[i] = random.nextInt(permutation.length + 1);
                // Shuffles the new indices mediaIndex..mediaIndex+count-1 inside-out, the same
                // scheme as createPermutation.
                int swapIndex = random.nextInt(i + 1);
                insertedItems[i] = insertedItems[swapIndex];
                insertedItems[swapIndex] = mediaIndex + i;
            }
            // Sorted points allow one merge pass: an item goes in while the number of old entries
            // copied equals its point, and the old cursor does not move, so equal points insert
            // one after another.
            Arrays.sort(insertionPoints);
            int indexInInsertedArray = 0;
            int indexInOriginalArray = 0;
            int[] newPermutation = new int[permutation.length + count];
            for (int i = 0; i < permutation.length + count; i++) {
                if (indexInInsertedArray < count && indexInOriginalArray == insertionPoints[indexInInsertedArray]) {
                    newPermutation[i] = insertedItems[indexInInsertedArray++];
                } else {
                    newPermutation[i] = permutation[indexInOriginalArray++];
                    // Old indices at or after mediaIndex move up by count: [1,0] with one new
                    // index 1 at point 2 becomes [2,0,1].
                    if (newPermutation[i] >= mediaIndex) {
                        newPermutation[i] += count;
                    }
                }
            }
            return new ShuffledSequence(newPermutation, new Random(random.nextLong()));
        }

        /**
         * 使用随机生成器创建新的伪随机顺序（基于 Fisher-Yates 洗牌）。
         *
         * @param length 要创建的顺序长度。
         * @param random 随机生成器。
         * @return 大小为 'length' 的伪随机顺序。
         */
        private static int[] createPermutation(int length, Random random) {
            // Each step copies the entry at a random slot no later than i to i, then puts i in
            // that slot; with picks 0, 0, 1 for length 3 this builds [0], [1,0], then [1,2,0].
            int[] shuffled = new int[length];
            for (int i = 0; i < length; i++) {
                int swapIndex = random.nextInt(i + 1);
                shuffled[i] = shuffled[swapIndex];
                shuffled[swapIndex] = i;
            }
            return shuffled;
        }
    }
}
