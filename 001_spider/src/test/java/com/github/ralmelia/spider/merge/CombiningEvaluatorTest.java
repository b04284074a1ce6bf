/*
 * Tests the And and Or combining evaluators with children that ignore their input: T always
 * matches and F never does, so only the combining logic is checked. And needs every child to
 * match, so with no children it matches; Or needs at least one, so with none it does not until a
 * matching child is added.
 */
package com.github.ralmelia.spider.merge;

import static org.junit.Assert.*;

import org.junit.Test;

public class CombiningEvaluatorTest {
    /**
     * One element serves as both root and target, since T and F never look at either.
     */
    static final Element E = new Element(Tag.valueOf("p"));
    /**
     * T and F are built once and shared by both tests.
     */
    static final Evaluator T = is(true), F = is(false);

    static Evaluator is(boolean b) {
        return new Evaluator() {
            @Override
            public boolean matches(Element root, Element element) {
                return b;
            }
        };
    }

    @Test
    public void andNeedsEveryChildAndEmptyMatches() {
        assertTrue(new CombiningEvaluator.And(T, T).matches(E, E));
        assertFalse(new CombiningEvaluator.And(T, F, T).matches(E, E));
        // With no children, none fails, so And matches.
        assertTrue(new CombiningEvaluator.And().matches(E, E));
    }

    @Test
    public void orNeedsAnyChildAndEmptyDoesNotMatch() {
        assertTrue(new CombiningEvaluator.Or(F, T, F).matches(E, E));
        assertFalse(new CombiningEvaluator.Or(F, F).matches(E, E));
        // Built empty here so add can be checked on the same instance.
        CombiningEvaluator.Or or = new CombiningEvaluator.Or();
        assertFalse(or.matches(E, E));
        or.add(T);
        // Adding T after creation changes the result, so a child added later counts when matching.
        assertTrue(or.matches(E, E));
    }
}
