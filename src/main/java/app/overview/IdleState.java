/*
 * Field-less BondDetailRow singleton, meant to be referenced through INSTANCE.
 */
package app.overview;

public final class IdleState extends BondDetailRow {
    public static final IdleState INSTANCE = new IdleState();
}
