/*
 * Wraps a byte-string path and offers comparison, conversion and path arithmetic, treating both
 * '/' and '\\' as separators and recognizing a drive-letter prefix. Equality, ordering and hashing
 * all go by the raw bytes, so paths that differ only in separator style are unequal. parent and
 * relativeTo work on those bytes and on the list from segments. PathUtil supplies the root length,
 * the root text and the final path building.
 */
package unnamed

import java.io.File
import java.nio.file.Path
import java.nio.file.Paths

class FsPath(val path: ByteString2) : Comparable<FsPath> {

    override fun compareTo(other: FsPath) = path.compareTo(other.path)

    override fun equals(other: Any?) = other is FsPath && other.path == this.path

    override fun hashCode() = path.hashCode()

    override fun toString() = path.utf8()

    fun resolve(s: String): FsPath {
        val buffer = SegmentBuffer()
        buffer.writeUtf8(s)
        return PathUtil.resolve(this, PathUtil.toPath(buffer, false), false)
    }

    fun toNioPath(): Path = Paths.get(path.utf8())

    fun toFile() = File(path.utf8())

    /**
     * Only a path with no '/', a ':' as its second byte and an ASCII letter first qualifies, so
     * "C:\\dir" gives 'C' but "C:/dir" gives null.
     */
    fun windowsDriveLetter(): Char? {
        return if (path.indexOf(PathUtil.SLASH) == -1 && path.size >= 2 && path[1] == ':'.code.toByte()) {
            val c = path[0].toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') c else null
        } else null
    }

    fun parent(): FsPath? {
        // ".", roots and paths ending in a ".." segment have no parent. Otherwise the text before
        // the last '/' is taken, using the last '\\' only when there is no '/', so "a/b/c" gives
        // "a/b" and "/a" gives "/".
        val parentText = when {
            path == PathUtil.DOT -> return null
            path == PathUtil.SLASH -> return null
            path == PathUtil.BACKSLASH -> return null
            path.rangeEquals(path.size - PathUtil.DOT_DOT.data.size, PathUtil.DOT_DOT, PathUtil.DOT_DOT.data.size)
                    && (path.size == 2
                    || path.rangeEquals(path.size - 3, PathUtil.SLASH, 1)
                    || path.rangeEquals(path.size - 3, PathUtil.BACKSLASH, 1)) -> return null
            else -> {
                var index = path.lastIndexOf(PathUtil.SLASH)
                if (index == -1) index = path.lastIndexOf(PathUtil.BACKSLASH)
                when {
                    // A drive root keeps its separator: "C:\\dir" gives "C:\\", and "C:\\" itself
                    // has no parent.
                    index == 2 && windowsDriveLetter() != null -> {
                        if (path.size == 3) return null

                        path.substring(0, 3)
                    }
                    index == 1 && path.rangeEquals(0, PathUtil.BACKSLASH, PathUtil.BACKSLASH.size) -> return null
                    else -> when {
                        // Bare drive prefix: "C:foo" gives "C:", and "C:" alone has no parent.
                        index == -1 && windowsDriveLetter() != null -> {
                            if (path.size == 2) return null

                            path.substring(0, 2)
                        }
                        index == -1 -> PathUtil.DOT
                        index == 0 -> path.substring(0, 1)
                        else -> path.substring(0, index)
                    }
                }
            }
        }

        return FsPath(parentText)
    }

    /**
     * Expresses this path as seen from other. The roots must match; otherwise
     * Preconditions.failWith is called, and if it returns, the result is null.
     */
    fun relativeTo(other: FsPath): FsPath? {
        val left = other.path
        val root1Length = PathUtil.rootLength(this)
        val root1 = if (root1Length == -1) null
        else FsPath(path.substring(0, root1Length))

        val root2Length = PathUtil.rootLength(other)
        val root2 = if (root2Length == -1) null
        else FsPath(left.substring(0, root2Length))

        return when {
            root1 != root2 -> {
                Preconditions.failWith("Paths of different roots " +
                        "cannot be relative to each other: ", this, " and ", other)
                null
            }
            else -> {
                val left1 = segments()
                val right = other.segments()
                val minSize = minOf(left1.size, right.size)
                // Index of the first segment in which both paths differ.
                var idx = 0
                while (idx < minSize && left1[idx] == right[idx]) {
                    idx++
                }
                when {
                    // All shared segments match and the byte lengths are equal, so both paths are
                    // the same and the result is ".".
                    idx == minSize && path.size == left.size -> {
                        ".".toDefaultFsPath()
                    }
                    // A ".." left in other after the common prefix cannot be walked back by name,
                    // so this case is reported.
                    PathUtil.DOT_DOT in right.subList(idx, right.size) -> {
                        Preconditions.failWith(
                            "Impossible relative path to " +
                                    "resolve: ", this, " and ", other
                        )
                        null
                    }
                    left == PathUtil.DOT -> {
                        this
                    }
                    else -> {
                        // Writes one ".." per remaining segment of other, then the remaining
                        // segments of this, each followed by sep. For example, "a/b/c" from "a/d"
                        // gives "../b/c/" before PathUtil.toPath.
                        val sep = PathUtil.rootOf(other)
                            ?: PathUtil.rootOf(this)
                            ?: PathUtil.toSlash(SEP)

                        val result = SegmentBuffer()
                        for (index in idx until right.size) {
                            result.write(PathUtil.DOT_DOT)
                            result.write(sep)
                        }

                        for (index in idx until left1.size) {
                            result.write(left1[index])
                            result.write(sep)
                        }

                        PathUtil.toPath(result, false)
                    }
                }
            }
        }
    }

    /**
     * Repeated separators give empty segments, but a trailing one adds none, so "a//b/" gives
     * ["a", "", "b"].
     */
    fun segments(): MutableList<ByteString2> {
        val result = mutableListOf<ByteString2>()
        // Start after the root, also skipping a backslash that directly follows it.
        var cursor = PathUtil.rootLength(this)
        if (cursor == -1) {
            cursor = 0
        } else if (cursor < path.size && path[cursor] == '\\'.code.toByte()) {
            cursor++
        }
        var last = cursor
        while (cursor < path.size) {
            if (path[cursor] == '/'.code.toByte() || path[cursor] == '\\'.code.toByte()) {
                result.add(path.substring(last, cursor))
                last = cursor + 1
            }
            cursor++
        }
        if (last < path.size) {
            result.add(path.substring(last, path.size))
        }
        return result
    }

    companion object {
        /**
         * Platform separator, used by relativeTo when neither path has a root.
         */
        val SEP = File.separator
    }
}
