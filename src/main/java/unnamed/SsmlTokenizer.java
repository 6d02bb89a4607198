package unnamed;

import java.util.regex.Pattern;

@SuppressWarnings("unused")
public final class SsmlTokenizer {
   /**
    * Matches [voice="..."] and captures the quoted text, which may not contain a double quote.
    */
   public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
   public static final Pattern EMPTY_PATTERN = Pattern.compile("");
   public final TokenBuffer buffer = new TokenBuffer();
   public final StringBuilder builder = new StringBuilder();
   public static String readToken(TokenBuffer buffer, StringBuilder builder) {
      // The builder is shared and reused between calls, so it is cleared first to return only this
      // call's token.
      builder.setLength(0);
      int position = buffer.position;
      int limit = buffer.limit;

      boolean done;
      for(done = false; position < limit && !done; ) {
         char c = (char)buffer.data[position];
         if ((c < 'A' || c > 'Z') && (c < 'a' || c > 'z') && (c < '0' || c > '9') && c != '#' && c != '-' && c != '.' && c != '_') {
            done = true;
         } else {
            builder.append(c);
            ++position;
         }
      }

      // The buffer advances only by the bytes the token used; for example, position 10 and the
      // token "a-1" move it to 13.
      buffer.skipBytes(position - buffer.position);
      return builder.toString();
   }
   public static String readTokenOrChar(TokenBuffer buffer, StringBuilder builder) {
      skipWhitespace(buffer);
      if (buffer.bytesLeft() == 0) {
         return null;
      } else {
         String token = readToken(buffer, builder);
         // An empty token means the next byte is not a token character, such as '(' or '=', so
         // that byte is consumed and returned alone.
         if (!token.isEmpty()) {
            return token;
         } else {
            StringBuilder single = new StringBuilder();

            single.append((char)buffer.readUnsignedByte());

            return single.toString();
         }
      }
   }
   public static void skipWhitespace(TokenBuffer buffer) {
      boolean skipping = true;

      while(buffer.bytesLeft() > 0 && skipping) {
         int position = buffer.position;
         byte[] data = buffer.data;
         byte current = data[position];
         char c = (char)current;
         if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
            buffer.skipBytes(1);
            skipping = true;
         } else {
            // A comment opener needs two bytes, so with only one byte left skipping stops here.
            int searchStart = position + 2;
            int limit = buffer.limit;
            if (searchStart <= limit) {
               // A "/*" comment is skipped up to and including its "*/", or to the limit.
               if (current == 47 && data[position + 1] == 42) {
                  int end = limit;
                  int index = searchStart;
                  while(index + 1 < limit) {
                     if ((char)data[index] == '*' && (char)data[index + 1] == '/') {
                        end = index + 2;
                        break;
                     }

                     ++index;
                  }

                  buffer.skipBytes(end - buffer.position);
                  skipping = true;
               } else {
                  skipping = false;
               }
            } else {
               skipping = false;
            }
         }
      }

   }
}
