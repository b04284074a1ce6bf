/*
 * Named type whose name is always NOP. Callers share INSTANCE instead of building new ones.
 */
package com.github.ralmelia.spider.merge;

public class NopType extends NamedType{

    /**
     * Shared instance.
     */
    public static final NopType INSTANCE = new NopType();

    protected NopType() {}

    @Override
    public String getName() {
        return "NOP";
    }
}
