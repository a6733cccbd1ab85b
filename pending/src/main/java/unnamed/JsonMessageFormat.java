/*
 * Converts protobuf messages to and from JSON while renaming the names id and rev to _id and _rev.
 * Output goes through IdRevPrinter, whose print override swaps any text that is exactly "id" or
 * "rev" as the inherited JsonFormat printing code emits it. Input goes through IdRevParser, whose
 * override maps "_id" and "_rev" back before fields are merged. Every parsing entry point ends in
 * parseInto, and the printing entry points wrap the inherited output in braces. The
 * String-returning variants write to a StringBuilder and turn its IOException into a
 * RuntimeException.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

/**
 * Json message format that writes the id and rev fields as _id and _rev and reads them back.
 *
 */
public class JsonMessageFormat extends JsonFormat {

    /**
     * The whole Readable is read into memory before parsing starts, and fields are merged into the
     * given builder, which is not cleared here.
     */
    public static void mergeFromReader(Readable reader,
            ExtensionRegistry extensionRegistry,
            Message.Builder builder) throws IOException {
        CharSequence input = toStringBuilder(reader);
        parseInto(input, extensionRegistry, builder);
    }

    /**
     * Same as mergeFromReader, using the empty extension registry.
     */
    public static void mergeFromReaderDefault(Readable reader,
            Message.Builder builder) throws IOException {
        mergeFromReader(reader, com.google.protobuf.ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void parseInto(CharSequence input,
            ExtensionRegistry extensionRegistry,
            Message.Builder builder) throws ParseException {
        // IdRevParser is needed so that "_id" and "_rev" come back as id and rev before mergeField
        // uses them; a plain Tokenizer would leave them unchanged.
        Tokenizer tokenizer = new IdRevParser(input);

        // Input must begin with "{". Fields are merged until a "}" is consumed, so "{}" merges
        // nothing into the builder.
        tokenizer.consume("{");
        while (!tokenizer.tryConsume("}")) {
            mergeField(tokenizer, extensionRegistry, builder);
        }
    }

    public static String unknownFieldSetToString(UnknownFieldSet unknownFieldSet) {
        try {
            StringBuilder builder = new StringBuilder();
            // This calls the Appendable overload below, which adds the braces and the renaming
            // printer.
            printUnknownFields(unknownFieldSet, builder);
            return builder.toString();
        } catch (IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

    public static void printUnknownFields(UnknownFieldSet unknownFieldSet,
            Appendable output) throws IOException {
        IdRevPrinter printer = new IdRevPrinter(output);
        printer.print("{");
        // printer is a JsonGenerator, so this resolves to the inherited overload rather than
        // recursing into this method.
        printUnknownFields(unknownFieldSet, printer);
        printer.print("}");
    }

    public static String toJsonString(Message message) {
        try {
            StringBuilder builder = new StringBuilder();
            // Delegates to printMessage, so the renaming and the outer braces also apply to the
            // returned string.
            printMessage(message, builder);
            return builder.toString();
        } catch (IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

    public static void printMessage(Message message, Appendable output)
            throws IOException {
        IdRevPrinter printer = new IdRevPrinter(output);
        printer.print("{");
        // Field names written by the inherited print pass through IdRevPrinter.print, which
        // renames them.
        print(message, printer);
        printer.print("}");
    }

    public static void mergeFromString(CharSequence input,
            Message.Builder builder) throws ParseException {
        parseInto(input, com.google.protobuf.ExtensionRegistry.getEmptyRegistry(), builder);
    }

    /**
     * Generator that writes the id and rev field names as _id and _rev.
     */
    public static class IdRevPrinter extends JsonFormat.JsonGenerator {

        public IdRevPrinter(Appendable output) {
            super(output);
        }

        @Override
        public void print(final CharSequence text) throws IOException {
            // Only exact matches are renamed, so "identifier" or "ID" pass through unchanged.
            if ("id".equals(text)) {
                super.print("_id");
            } else if ("rev".equals(text)) {
                super.print("_rev");
            } else {
                super.print(text);
            }
        }
    }

    /**
     * Tokenizer that reads _id and _rev back as id and rev.
     */
    public static class IdRevParser extends JsonFormat.Tokenizer {

        public IdRevParser(CharSequence input) {
            super(input);
        }

        @Override
        public String 渆垜嚫曓嚫() throws ParseException {
            // Whatever the superclass returns is remapped: "_id" becomes "id", "_rev" becomes
            // "rev", and anything else is returned unchanged.
            String fieldName = super.渆垜嚫曓嚫();
            if ("_id".equals(fieldName)) {
                return "id";
            } else if ("_rev".equals(fieldName)) {
                return "rev";
            }
            return fieldName;
        }
    }
}
