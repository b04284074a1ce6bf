/*
 * Combines several element evaluators into one. And matches only when every child matches, and Or
 * matches when any child does. Both loops read only the first count entries, so updateCount must
 * run after each change to the list, which the constructors and Or.add do. findLast and
 * replaceLast let a caller inspect or swap the most recently added child.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.annotation.Nullable;

abstract class CombiningEvaluator extends Evaluator {
    final ArrayList<Evaluator> evaluators;
    int count;

    /**
     * Starts with an empty list and a count of zero; children are added by the subclass
     * constructors or by Or.add.
     */
    CombiningEvaluator() {
        count = 0;
        evaluators = new ArrayList<>();
    }
    CombiningEvaluator(Collection<Evaluator> evaluators) {
        this();
        this.evaluators.addAll(evaluators);
        // Without this call count would stay 0, so And would match every element and Or would
        // match none.
        updateCount();
    }

    void updateCount() {
        count = evaluators.size();
    }

    static final class And extends CombiningEvaluator {
        And(Collection<Evaluator> evaluators) {
            super(evaluators);
        }

        And(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        @Override
        public boolean matches(Element root, Element element) {
            // Walks the children from last to first and stops at the first one that fails. An
            // empty And returns true.
            for (int i = count -1; i >= 0; i--) {
                Evaluator s = evaluators.get(i);
                if (!s.matches(root, element))
                    return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return StringUtil.join(evaluators, "");
        }
    }

    static final class Or extends CombiningEvaluator {
        Or(Collection<Evaluator> evaluators) {
            // count is still 0 here, so the evaluators are always added directly
            if (count > 1)
                this.evaluators.add(new And(evaluators));
            else
                this.evaluators.addAll(evaluators);
            // Syncs count with the list so that matches sees the evaluators just added.
            updateCount();
        }

        Or(Evaluator... evaluators) {
           this(Arrays.asList(evaluators));
        }

        Or() {
            super();
        }

        /**
         * Appends a child and refreshes count, so matches checks the new evaluator on later calls.
         */
        public void add(Evaluator e) {
            evaluators.add(e);
            updateCount();
        }

        @Override
        public boolean matches(Element root, Element element) {
            // Returns at the first child that matches, so later children are not evaluated. An
            // empty Or returns false.
            for (int i = 0; i < count; i++) {
                Evaluator s = evaluators.get(i);
                if (s.matches(root, element))
                    return true;
            }
            return false;
        }

        @Override
        public String toString() {
            // Joins the children with a comma and a space, where And joins them with nothing.
            return StringUtil.join(evaluators, ", ");
        }
    }

    @Nullable Evaluator findLast() {
        return count > 0 ? evaluators.get(count-1) : null;
    }

    void replaceLast(Evaluator e) {
        // Needs at least one child, because with count 0 the index is -1 and set throws
        // IndexOutOfBoundsException. count stays the same since the size does not change.
        evaluators.set(count-1, e);
    }
}
