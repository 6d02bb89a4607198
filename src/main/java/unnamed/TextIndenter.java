/*
 * String helpers for multi-line text. trimCommonIndent and trimMargin split the input into lines,
 * drop a blank first and last line, and rewrite each remaining line. They then write the lines
 * into a StringBuilder presized to the input length. indent maps each line through a lazy sequence
 * and joins the results with newlines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public class TextIndenter extends TextProcessor {
  public TextIndenter() {
    super(0);
  }

  // Removes the smallest common indent of the non-blank lines and drops
  // a blank first and last line
  public static String trimCommonIndent(String str) {
    int newIndentLen = str.length();
    List<String> list = StringsKt.lines(str);
    List candidateIndents = new ArrayList();

    for (Object element : list) {
      // Filter out blank lines
      if (!StringsKt.isBlank((String) element))
        candidateIndents.add(element);
    }

    List indentSizes =
        new ArrayList(CollectionUtils.collectionSizeOrDefault(candidateIndents, 10));

    // Measures each line's indent as its count of leading whitespace characters. Blank lines were
    // already removed, so the all-whitespace fallback below is not reached from here.
    for (Object element2 : candidateIndents) {
      String indent = (String) element2;
      Integer size;
      int len = indent.length();
      int i = 0;
      while (true) {
        if (i >= len) {
          i = -1;
          break;
        }
        if (!CharsKt.isWhitespace(indent.charAt(i))) {
          break;
        }
        i++;
      }

      // When no non-whitespace character is found, the whole line length counts as the indent.
      if (i == -1) {
        i = indent.length();
      }

      size = Integer.valueOf(i);
      indentSizes.add(size);
    }

    // Smallest indent size, or null when there are no non-blank lines
    Iterator sizeIterator = indentSizes.iterator();
    Comparable smallest;
    if (!sizeIterator.hasNext()) {
      smallest = null;
    } else {
      smallest = (Comparable) sizeIterator.next();
      while (sizeIterator.hasNext()) {
        Comparable candidate = (Comparable) sizeIterator.next();
        if (smallest.compareTo(candidate) > 0) {
          smallest = candidate;
        }
      }
    }

    // With no non-blank lines there is no smallest size, so zero is used. For example, lines "
    // a" and "      b" give sizes 4 and 6, and the minimum is 4.
    int minIndentSize;
    Integer minIndent = (Integer) smallest;
    if (minIndent != null) {
      minIndentSize = minIndent.intValue();
    } else {
      minIndentSize = 0;
    }

    int index;
    int resultSize = newIndentLen;

    List lines = list;
    ArrayList indentedBlock = new ArrayList();
    int size2 = lines.size();
    int lastIndex = size2 - 1;

    index = 0;
    for (Object item : lines) {
      int index2 = index + 1;
      if (index < 0) {
        CollectionsExt.throwIndexOverflow();
        throw null;
      }

      String line = (String) item;
      String indented;
      // Drops a line only when it is blank and is the first or the last line. Blank lines in the
      // middle are still passed to indentLine.
      if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
        indented = IndentHelper.indentLine(minIndentSize, line);
      } else {
        indented = null;
      }

      if (indented != null) {
        indentedBlock.add(indented);
      }
      index = index2;
    }

    StringBuilder builder = new StringBuilder(resultSize);
    CollectionsKt.G(indentedBlock, builder);
    return builder.toString();
  }

  public static String indent(String str) {
    LineSequence source = new LineSequence(str, 5);

    final String indentUnit = "    ";
    // Each line of str is mapped through a DatabaseBlockFunction built from the four-space unit;
    // the mapped lines are then joined with "\n".
    DatabaseBlockFunction prefixer = new DatabaseBlockFunction(indentUnit, 7);
    MappedSequence indented = new MappedSequence(source, prefixer, 1);

    return SequenceUtils.joinToString(indented, "\n");
  }

  // Strips leading whitespace followed by the "|" margin prefix from each line
  // and drops a blank first and last line
  public static String trimMargin(String str) {
    if (!StringsKt.isBlank("|")) {
      List lines = StringsKt.lines(str);
      int resultSize = str.length();
      int lastIndex = lines.size() - 1;
      ArrayList result = new ArrayList();
      Iterator iterator = lines.iterator();
      int index = 0;
      while (iterator.hasNext()) {
        Object item = iterator.next();
        int nextIndex = index + 1;
        if (index < 0) {
          CollectionsExt.throwIndexOverflow();
          throw null;
        }
        String line = (String) item;
        // Uses the same first and last blank-line rule as trimCommonIndent.
        if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
          int len = line.length();
          int firstNonWhitespace = 0;
          while (true) {
            if (firstNonWhitespace >= len) {
              firstNonWhitespace = -1;
              break;
            }
            if (!CharsKt.isWhitespace(line.charAt(firstNonWhitespace))) {
              break;
            }
            firstNonWhitespace++;
          }
          String stripped;
          if (firstNonWhitespace == -1 || !kotlin.text.c.m(firstNonWhitespace, line, "|", false)) {
            stripped = null;
          } else {
            // Keeps only the text after the margin prefix. For example, "   |foo" has its first
            // non-whitespace character at index 3, so substring(4) gives "foo".
            stripped = line.substring("|".length() + firstNonWhitespace);
          }
          // A line without the prefix, or one made only of whitespace, is kept unchanged.
          if (stripped != null) {
            line = stripped;
          }
        } else {
          line = null;
        }
        if (line != null) {
          result.add(line);
        }
        index = nextIndex;
      }
      StringBuilder builder = new StringBuilder(resultSize);
      CollectionsKt.G(result, builder);
      return builder.toString();
    }
    ArgumentChecks.fail("marginPrefix must be non-blank string.");
    return null;
  }

  /**
   * Ignores its argument and behaves the same as the no-argument constructor.
   */
  public TextIndenter(int i) {
    super(0);
  }
}
