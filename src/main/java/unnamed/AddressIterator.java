/*
 * Cursor over a list of address groups that keeps a group index and an address index within that
 * group. advance walks through every address of one group before moving to the first address of
 * the next. seekTo jumps the cursor straight to a given address, and reset returns it to the first
 * address of the first group.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.List;

/**
 * The groups list must be assigned before any method is used, since each one reads its size.
 */
public final class AddressIterator {
    public List groups;
    public int groupIndex;
    public int addressIndex;

    public SocketAddress currentAddress() {
        if (isValid()) {
            return (SocketAddress) ((AddressGroup) this.groups.get(this.groupIndex)).addresses.get(this.addressIndex);
        }
        Logger2.fail("Index is past the end of the address group list");
        return null;
    }

    /**
     * Returns false once the cursor has run past the last group. Advancing from the last address
     * of the last group leaves groupIndex equal to the group count, so isValid is false
     * afterwards.
     */
    public boolean advance() {
        if (!isValid()) {
            return false;
        }
        AddressGroup group = (AddressGroup) this.groups.get(this.groupIndex);
        int i = this.addressIndex + 1;
        this.addressIndex = i;
        // Rollover example: in a group of 2 addresses, index 1 advances to 2, which moves the
        // cursor to the next group at index 0.
        if (i >= group.addresses.size()) {
            this.groupIndex++;
            this.addressIndex = 0;
            if (this.groupIndex >= this.groups.size()) {
                return false;
            }
        }
        return true;
    }

    public boolean isValid() {
        return this.groupIndex < this.groups.size();
    }

    public void reset() {
        this.groupIndex = 0;
        this.addressIndex = 0;
    }

    /**
     * Points the cursor at the first group whose addresses contain an equal address, at that
     * address's first index. When no group contains it, the cursor is left unchanged.
     */
    public boolean seekTo(SocketAddress socketAddress) {
        int i = 0;
        while (i < this.groups.size()) {
            AddressGroup group = (AddressGroup) this.groups.get(i);
            int indexOf = group.addresses.indexOf(socketAddress);
            if (indexOf == -1) {
                i++;
            } else {
                this.groupIndex = i;
                this.addressIndex = indexOf;
                return true;
            }
        }
        return false;
    }
}
