/*
 * Collects deferred Runnables from callers and runs them together in one batch.
 */
package app.web.host;

import java.util.Stack;

public class CallbackStack {
    public Stack<Runnable> items = new Stack<>();

    public void runAllAndClear() {
        if (isEmpty()) {
            return;
        }
        // Iteration goes from bottom to top, so items run in push order; if one throws, the loop
        // stops before the clear.
        for (Runnable item : this.items) {
            item.run();
        }

        this.items.clear();
    }


    public boolean isEmpty() {
        return this.items.isEmpty();
    }


    public Runnable pop() {
        return this.items.pop();
    }


    public void push(Runnable item) {
        this.items.push(item);
    }
}
