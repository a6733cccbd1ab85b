/*
 * Reorders, drops or duplicates the channels of 16-bit PCM audio, frame by frame, using an integer
 * map from output position to input channel. onConfigure first checks a map given to setChannelMap
 * and picks the output format. The map only takes effect once onFlush copies it into
 * pendingChannelMap, and onReset clears both maps. So the calls must come in the order set,
 * configure, flush, then queue input; queueInput fails its not-null check if no flush has followed
 * a set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {

  @Nullable private int[] pendingChannelMap;
  @Nullable private int[] channelMap;

  /**
   * Sets a channel map to apply to subsequent input buffers.
   *
   * @param outputChannels The mapping from input to output channel indices, or {@code null} to
   *     leave the input unchanged.
   */
  public void setChannelMap(@Nullable int[] outputChannels) {
    channelMap = outputChannels;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int[] channelMap = Assertions.checkNotNull(pendingChannelMap);

    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    // Only whole frames count. A 12-byte stereo buffer with 4 bytes per frame gives 3 frames, and
    // with a one-entry map the output is 3 × 2 = 6 bytes.
    int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
    int outputSize = frameCount * outputAudioFormat.bytesPerFrame;
    ByteBuffer buffer = replaceOutputBuffer(outputSize);
    while (position < limit) {
      for (int channelIndex : channelMap) {
        // Each sample is 2 bytes, so input channel c of the frame starting at position is read at
        // position + 2c. The map {1, 0} writes the right sample and then the left.
        buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
      }
      position += inputAudioFormat.bytesPerFrame;
    }
    inputBuffer.position(limit);
    buffer.flip();
  }

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    int[] channelMap = this.channelMap;
    if (channelMap == null) {
      return AudioProcessor.AudioFormat.NOT_SET;
    }

    // Only 16-bit PCM is handled.
    if (inputAudioFormat.encoding != 2) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }

    // The processor is active when the channel count changes or when any index is out of its own
    // place. With 2 input channels, {0, 1} gives NOT_SET and the audio passes through unchanged,
    // while {0, 0} is active and copies the left channel to both outputs.
    boolean active = inputAudioFormat.channelCount != channelMap.length;
    for (int i = 0; i < channelMap.length; i++) {
      int channelIndex = channelMap[i];
      if (channelIndex >= inputAudioFormat.channelCount) {
        throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
      }
      active |= (channelIndex != i);
    }

    return active
        ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, channelMap.length, 2)
        : AudioProcessor.AudioFormat.NOT_SET;
  }

  @Override
  public void onFlush() {
    pendingChannelMap = channelMap;
  }

  @Override
  public void onReset() {
    pendingChannelMap = null;
    channelMap = null;
  }
}
