/*
 * Node of a doubly linked ring; the constructor points next and previous at the node itself,
 * forming a one-node ring.
 */
package unnamed;

import java.util.ArrayList;

public final class CircularListNode {
    public ArrayList items;
    public final Object value;
    public CircularListNode next;
    public CircularListNode previous;

    public CircularListNode(Integer value) {
        this.value = value;
        this.next = this;
        this.previous = this;
    }
}
