/*
 * Abstract base for a streaming JSON writer. It keeps a scope stack in three parallel arrays
 * (scopes, pathNames, pathIndices) so that getPath can describe the current position. It also
 * holds the indent, lenient and serializeNulls settings. The static factory wraps an okio sink in
 * a Utf8JsonWriter. Subclasses implement the begin, end, name and value calls and maintain the
 * stack through push, replaceTop, peekScope and growStack. push has no bounds check, so growStack
 * has to run first whenever the stack may be full.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.util.Arrays;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * 以流的方式写入 JSON 的写入器基类。
 */
public abstract class JsonWriter2 implements Closeable, Flushable {
    // 作用域栈，每层一个作用域值。
    public int[] scopes = new int[32];
    // 各层的属性名称。
    public String[] pathNames = new String[32];
    // 各层的路径索引。
    public int[] pathIndices = new int[32];

    /**
     * Number of live entries in the three stack arrays. Zero means no scope is open, and peekScope
     * reports that state as a closed writer.
     */
    public int stackSize = 0;
    /**
     * Null means no indentation. setIndent turns an empty string into null, and getIndent turns
     * null back into "".
     */
    public String indent;
    public boolean lenient;
    public boolean serializeNulls;
    /**
     * Set to true by beginName. Nothing in this class sets it back to false.
     */
    public boolean pendingName;

    @CheckReturnValue
    public static JsonWriter2 newJsonWriter(BufferedSink sink) {
        return new Utf8JsonWriter(sink);
    }

    /**
     * 返回当前写入位置的路径。
     */
    @CheckReturnValue public final String getPath() {
        return JsonPathBuilder.buildPath(stackSize, scopes, pathNames, pathIndices);
    }

    public abstract JsonWriter2 nullValue() throws IOException;

    public abstract JsonWriter2 endObject() throws IOException;

    public abstract JsonWriter2 jsonValue(BufferedSource value) throws IOException;

    // 只能在作用域 5 或 3 中调用，否则抛出异常
    public final void beginName() throws IOException {
        // peekScope throws when stackSize is 0, so on an empty stack beginName fails before the
        // scope check. Only top scopes 5 and 3 are accepted.
        int peek = peekScope();
        if (peek == 5 || peek == 3) {
            pendingName = true;
        } else {
            throw new IllegalStateException("Nesting problem.");
        }
    }

    public abstract JsonWriter2 endArray() throws IOException;

    public abstract JsonWriter2 name(String name) throws IOException;

    public abstract JsonWriter2 beginArray() throws IOException;

    public abstract JsonWriter2 beginObject() throws IOException;

    public abstract JsonWriter2 value(@Nullable String value) throws IOException;

    public abstract JsonWriter2 value(boolean value) throws IOException;

    public abstract JsonWriter2 value(@Nullable Boolean value) throws IOException;

    /**
     * 设置缩进字符串；传入空字符串表示不缩进。
     */
    public void setIndent(String indent) {
        // An empty string is stored as null, so "no indent" has a single representation. A null
        // argument throws NullPointerException from isEmpty.
        this.indent = indent.isEmpty() ? null : indent;
    }

    /**
     * 返回当前缩进字符串，未设置缩进时返回空字符串。
     */
    @CheckReturnValue
    public final String getIndent() {
        return indent != null ? indent : "";
    }

    @CheckReturnValue
    public final boolean isSerializeNulls() {
        return serializeNulls;
    }

    public abstract JsonWriter2 value(double value) throws IOException;

    public abstract JsonWriter2 value(long value) throws IOException;

    public abstract JsonWriter2 value(@Nullable Number value) throws IOException;

    public final void setSerializeNulls(boolean serializeNulls) {
        this.serializeNulls = serializeNulls;
    }

    public final void replaceTop(int replacement) {
        // Needs at least one open scope. With stackSize 0 the index is -1 and an
        // ArrayIndexOutOfBoundsException is thrown.
        scopes[stackSize - 1] = replacement;
    }

    public final void push(int newTop) {
        // There is no capacity check here. When stackSize equals scopes.length the store throws
        // ArrayIndexOutOfBoundsException, so call growStack before pushing.
        scopes[stackSize++] = newTop;
    }

    public final void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    @CheckReturnValue
    public final boolean isLenient() {
        return lenient;
    }

    /**
     * 栈已满时将各栈容量翻倍；深度达到 256 时视为循环引用并抛出异常。
     *
     * @return {@code true} 如果栈被扩容。
     */
    public final boolean growStack() {
        final int oldLength = scopes.length;
        // Nothing changes unless the stack is exactly full. For example, with 32 slots and
        // stackSize 31 it returns false.
        if (stackSize != oldLength) {
            return false;
        }
        // Capacity starts at 32 and doubles to 64, 128 and 256. When a full 256-slot stack would
        // grow again, it throws instead, with the current path in the message.
        if (stackSize == 256) {
            throw new JsonDataException("Nesting too deep at " + getPath() + ": circular reference?");
        }
        // All three arrays are grown together so that index i in each one refers to the same
        // depth.
        scopes = Arrays.copyOf(scopes, oldLength * 2);
        pathNames = Arrays.copyOf(pathNames, pathNames.length * 2);
        pathIndices = Arrays.copyOf(pathIndices, pathIndices.length * 2);

        // A JsonValueWriter's object stack is doubled as well, so it grows in step with the scope
        // arrays.
        if (this instanceof JsonValueWriter) {
            JsonValueWriter jsonValueWriter = (JsonValueWriter) this;
            final Object[] tmp = jsonValueWriter.stack;
            final int length = tmp.length;
            jsonValueWriter.stack = Arrays.copyOf(tmp, length * 2);
        }

        return true;
    }

    public final int peekScope() {
        if (stackSize == 0) {
            // An empty stack is reported as a closed writer, not as an empty document.
            throw new IllegalStateException("JsonWriter is closed.");
        }
        return scopes[stackSize - 1];
    }
}
