/*
 * Applies a fixed network of bitwise AND, OR, XOR and NOT assignments to the integer word fields
 * of a shared CipherState. Some fields are read as inputs, some are folded into by XOR so their
 * entry value carries forward, and many are used as scratch registers that are written and read
 * again. StateTransform keeps only the CipherState reference given to its constructor, and
 * processBlock changes that object in place, so anyone holding the same state sees the new words
 * and a later call starts from what this one left. The order of statements is the computation
 * itself: moving a line changes which value of a reused field a later line reads.
 */
package unnamed;

/**
 * Holds no words of its own; every read and write in processBlock goes through the shared state
 * reference, so two instances built on the same CipherState act on one set of fields.
 */
final class StateTransform implements BlockTransform {
    /**
     * The object mutated by processBlock, assigned once by the private constructor; a null here
     * would only surface as a NullPointerException on the first field access in processBlock.
     */
    private CipherState state;

    /**
     * The only place the state field is assigned; the package-visible constructor reaches it
     * through this(...).
     */
    private StateTransform(CipherState state) {
        this.state = state;
    }

    /**
     * Package-visible way to build the transform; it delegates to the private constructor, so the
     * instance ends up bound to the given state exactly as that constructor leaves it.
     */
    StateTransform(CipherState state, byte flag) {
        this(state);
    }

    // Bitsliced boolean network over the shared state words; the byte arrays are not read or written here.
    @Override
    public final void processBlock(byte[] input, byte[] output){
        // wire1 is built in four steps as ((wire26 & wire66) ^ wire139 | wire42) & ~wire124.
        // Example with wire26=1, wire66=1, wire139=1, wire42=0, wire124=0 in one bit: 1&1=1,
        // 1^1=0, 0|0=0, then 0&~0=0. Its final value here also takes in wire144 once that field
        // has been updated.
        state.wire1 = state.wire26 & state.wire66;
        state.wire1 = state.wire139 ^ state.wire1;
        state.wire1 = state.wire1 | state.wire42;
        state.wire1 = state.wire1 & ~ state.wire124;
        // wire177 becomes wire50 ^ (wire26 & ~wire4), and the next line folds it into wire144 by
        // XOR, so wire144 keeps its entry value combined with this term rather than being
        // replaced.
        state.wire177 = state.wire26 & ~ state.wire4;
        state.wire177 = state.wire50 ^ state.wire177;
        state.wire144 = state.wire177 ^ state.wire144;
        state.wire1 = state.wire144 ^ state.wire1;
        // Reads the old wire181 in the mask before overwriting it, so the value wire181 held on
        // entry feeds only this step; the result is then chained by XOR into wire138 and wire174.
        state.wire181 = state.wire26 & ~ state.wire181;
        state.wire181 = state.wire184 ^ state.wire181;
        state.wire138 = state.wire181 ^ state.wire138;
        state.wire174 = state.wire138 ^ state.wire174;
        // wire138 is reused as scratch: it is rebuilt from the same wire26 & ~wire4 mask that
        // started wire177, which still holds because neither input has changed, and then XORed
        // with wire66 before being folded into wire100 and wire148.
        state.wire138 = state.wire26 & ~ state.wire4;
        state.wire138 = state.wire66 ^ state.wire138;
        state.wire100 = state.wire138 ^ state.wire100;
        state.wire148 = state.wire100 ^ state.wire148;
        state.wire100 = state.wire26 & ~ state.wire50;
        state.wire44 = state.wire100 ^ state.wire44;
        state.wire64 = state.wire44 ^ state.wire64;
        // Uses wire139 before reassigning it, then keeps it as scratch: it is folded into wire168
        // and later gated by wire42 and XORed with wire71; the wire168 written here is read again
        // a few steps later.
        state.wire139 = state.wire26 & state.wire139;
        state.wire139 = state.wire180 ^ state.wire139;
        state.wire168 = state.wire139 ^ state.wire168;
        state.wire139 = state.wire42 & state.wire139;
        state.wire139 = state.wire71 ^ state.wire139;
        // wire186 is folded with wire26 in place, then becomes wire168 ^ (wire124 | (wire127 ^
        // (wire42 & ~that))). The wire168 used at the end is the one updated just above, so this
        // block must stay after that update.
        state.wire186 = state.wire186 ^ state.wire26;
        state.wire186 = state.wire42 & ~ state.wire186;
        state.wire186 = state.wire127 ^ state.wire186;
        state.wire186 = state.wire124 | state.wire186;
        state.wire186 = state.wire168 ^ state.wire186;
        // XOR chain: each field absorbs the one updated before it, so wire5 ends holding its entry
        // value XOR the entry values of wire82, wire101, wire128 and wire122, while each
        // intermediate keeps a partial sum. Those intermediates are overwritten at once as
        // scratch.
        state.wire128 = state.wire122 ^ state.wire128;
        state.wire101 = state.wire128 ^ state.wire101;
        state.wire82 = state.wire101 ^ state.wire82;
        state.wire5 = state.wire82 ^ state.wire5;
        // wire82, wire101 and wire128 are now scratch built from wire5, wire21 and wire37. Trace
        // wire82 for wire5=1, wire21=0, wire37=0: wire21|wire5=1, then 1&~wire37=1, then
        // wire5^1=0.
        state.wire82 = state.wire21 | state.wire5;
        state.wire101 = state.wire37 | state.wire82;
        state.wire128 = state.wire82 & ~ state.wire21;
        state.wire82 = state.wire82 & ~ state.wire37;
        state.wire82 = state.wire5 ^ state.wire82;
        // wire122 = wire5 & wire21 drives several derived masks. The pair assigning wire128
        // reduces to wire37 & ~wire122: (wire37|wire122)^wire122 clears every bit set in wire122
        // and leaves wire37 elsewhere.
        state.wire122 = state.wire5 & state.wire21;
        state.wire168 = state.wire37 | state.wire122;
        state.wire168 = state.wire128 ^ state.wire168;
        state.wire165 = state.wire168 ^ state.wire165;
        state.wire128 = state.wire37 | state.wire122;
        state.wire128 = state.wire122 ^ state.wire128;
        state.wire127 = state.wire122 & ~ state.wire37;
        state.wire71 = state.wire37 | state.wire122;
        state.wire71 = state.wire29 & state.wire71;
        // The pair wire122 & ~wire37 followed by wire122 ^ that reduces to wire122 & wire37: where
        // wire37 is 1 the mask is 0 and wire122 passes, where it is 0 the XOR cancels to 0. The
        // third step then gives wire29 & ~(wire122 & wire37).
        state.wire180 = state.wire122 & ~ state.wire37;
        state.wire180 = state.wire122 ^ state.wire180;
        state.wire180 = state.wire29 & ~ state.wire180;
        // wire122 is reassigned to wire154 & ~wire5 only after every use of its previous value
        // (wire5 & wire21) is done; the following lines use this new value as their pivot.
        state.wire122 = state.wire154 & ~ state.wire5;
        state.wire49 = state.wire122 ^ state.wire49;
        state.wire49 = state.wire121 | state.wire49;
        // (wire33 & ~wire122) ^ wire122 equals wire33 | wire122, since the XOR sets exactly the
        // bits of wire122 that the mask cleared; the result is then cleared wherever wire121 is 1.
        state.wire44 = state.wire33 & ~ state.wire122;
        state.wire44 = state.wire122 ^ state.wire44;
        state.wire44 = state.wire44 & ~ state.wire121;
        state.wire100 = state.wire33 & ~ state.wire122;
        state.wire100 = state.wire5 ^ state.wire100;
        state.wire49 = state.wire100 ^ state.wire49;
        // wire100 is recomputed as wire33 & ~wire122 because the line before folded its earlier
        // value into wire49; the new copy is consumed much later, after wire91 has been derived.
        state.wire100 = state.wire33 & ~ state.wire122;
        state.wire138 = state.wire5 | state.wire122;
        state.wire66 = state.wire138 & ~ state.wire121;
        state.wire28 = state.wire138 ^ state.wire28;
        state.wire181 = state.wire138 ^ state.wire33;
        state.wire138 = state.wire33 & state.wire138;
        state.wire138 = state.wire122 ^ state.wire138;
        state.wire184 = state.wire138 & ~ state.wire121;
        // wire177 becomes wire51 | (wire181 ^ (wire121 | wire144)), where wire181 at this point is
        // wire138 ^ wire33 from just above, not the value it gets on the next line.
        state.wire144 = state.wire33 & ~ state.wire5;
        state.wire177 = state.wire121 | state.wire144;
        state.wire177 = state.wire181 ^ state.wire177;
        state.wire177 = state.wire51 | state.wire177;
        // wire181 is reused as wire5 ^ wire21, and that difference pattern feeds both wire52 masks
        // and the wire29-gated terms that follow.
        state.wire181 = state.wire5 ^ state.wire21;
        state.wire52 = state.wire181 & ~ state.wire37;
        state.wire52 = state.wire5 ^ state.wire52;
        state.wire166 = state.wire29 & ~ state.wire181;
        state.wire166 = state.wire82 ^ state.wire166;
        state.wire166 = state.wire84 & ~ state.wire166;
        state.wire101 = state.wire181 ^ state.wire101;
        state.wire101 = state.wire29 & ~ state.wire101;
        state.wire101 = state.wire52 ^ state.wire101;
        state.wire52 = state.wire181 & ~ state.wire37;
        state.wire52 = state.wire21 ^ state.wire52;
        state.wire82 = state.wire29 & ~ state.wire52;
        state.wire82 = state.wire5 ^ state.wire82;
        state.wire82 = state.wire84 & state.wire82;
        state.wire82 = state.wire165 ^ state.wire82;
        state.wire52 = state.wire29 & ~ state.wire52;
        state.wire52 = state.wire128 ^ state.wire52;
        state.wire52 = state.wire84 & ~ state.wire52;
        state.wire128 = state.wire29 & ~ state.wire181;
        state.wire128 = state.wire168 ^ state.wire128;
        state.wire128 = state.wire84 & state.wire128;
        state.wire128 = state.wire101 ^ state.wire128;
        // The two statements must stay in this order: wire101 takes wire121 | wire128 first, then
        // wire128 is narrowed in place to wire128 & wire121; swapping them would make wire101 read
        // the narrowed value.
        state.wire101 = state.wire121 | state.wire128;
        state.wire128 = state.wire128 & state.wire121;
        state.wire127 = state.wire181 ^ state.wire127;
        state.wire180 = state.wire127 ^ state.wire180;
        state.wire166 = state.wire180 ^ state.wire166;
        state.wire180 = state.wire121 | state.wire166;
        state.wire180 = state.wire82 ^ state.wire180;
        // wire108 absorbs the computed term by XOR, and wire180 is then rebuilt from the updated
        // wire108 XOR wire93, so it sees the new wire108 rather than its entry value.
        state.wire108 = state.wire180 ^ state.wire108;
        state.wire180 = state.wire93 ^ state.wire108;
        state.wire166 = state.wire121 & state.wire166;
        state.wire166 = state.wire82 ^ state.wire166;
        state.wire164 = state.wire166 ^ state.wire164;
        // The old wire119 and wire131 are read before being overwritten: wire119 becomes (wire164
        // & wire119) ^ wire131 and is folded into wire41, then both fields are reused for wire164
        // ^ wire38 and wire38 & wire164.
        state.wire119 = state.wire164 & state.wire119;
        state.wire119 = state.wire131 ^ state.wire119;
        state.wire41 = state.wire119 ^ state.wire41;
        state.wire119 = state.wire164 ^ state.wire38;
        state.wire131 = state.wire38 & state.wire164;
        state.wire6 = state.wire164 & ~ state.wire6;
        state.wire6 = state.wire173 ^ state.wire6;
        state.wire84 = state.wire6 ^ state.wire84;
        // wire6 and wire173 both receive wire38 & ~wire164, now that their earlier values have
        // already been consumed by the XOR folds into wire84 and wire31.
        state.wire6 = state.wire38 & ~ state.wire164;
        state.wire173 = state.wire38 & ~ state.wire164;
        state.wire58 = state.wire164 & ~ state.wire58;
        state.wire58 = state.wire172 ^ state.wire58;
        state.wire31 = state.wire58 ^ state.wire31;
        state.wire58 = state.wire38 & state.wire164;
        // wire83 becomes ((wire83 & ~wire164) ^ wire172) ^ wire154. The wire154 read here is its
        // value at this point; wire154 is reassigned later, which does not change this result.
        state.wire83 = state.wire83 & ~ state.wire164;
        state.wire83 = state.wire172 ^ state.wire83;
        state.wire83 = state.wire83 ^ state.wire154;
        state.wire71 = state.wire127 ^ state.wire71;
        state.wire52 = state.wire71 ^ state.wire52;
        state.wire101 = state.wire52 ^ state.wire101;
        state.wire34 = state.wire101 ^ state.wire34;
        state.wire148 = state.wire34 & state.wire148;
        state.wire148 = state.wire68 ^ state.wire148;
        state.wire161 = state.wire148 ^ state.wire161;
        state.wire174 = state.wire34 & state.wire174;
        state.wire174 = state.wire186 ^ state.wire174;
        state.wire7 = state.wire174 ^ state.wire7;
        state.wire64 = state.wire34 & ~ state.wire64;
        state.wire64 = state.wire74 ^ state.wire64;
        state.wire47 = state.wire64 ^ state.wire47;
        // Four fields get the same wire47 & wire31 value so each can be changed on its own later:
        // wire186, wire74, wire174 and wire64 are each XORed with a different term further on.
        state.wire64 = state.wire47 & state.wire31;
        state.wire74 = state.wire47 & state.wire31;
        state.wire174 = state.wire47 & state.wire31;
        state.wire186 = state.wire47 & state.wire31;
        state.wire139 = state.wire34 & ~ state.wire139;
        state.wire139 = state.wire1 ^ state.wire139;
        state.wire21 = state.wire139 ^ state.wire21;
        state.wire139 = state.wire84 | state.wire21;
        state.wire128 = state.wire52 ^ state.wire128;
        state.wire149 = state.wire128 ^ state.wire149;
        // These statements gate by wire149: each takes wire149 combined by AND or AND NOT with
        // another word, then XOR with a third, and some are further ORed or masked with wire2. In
        // a bit where wire149 is 0, wire149 & x is 0, so the result is just the XOR partner.
        state.wire114 = state.wire114 & state.wire149;
        state.wire114 = state.wire171 ^ state.wire114;
        state.wire60 = state.wire60 & state.wire149;
        state.wire60 = state.wire97 ^ state.wire60;
        state.wire60 = state.wire60 & ~ state.wire2;
        state.wire60 = state.wire114 ^ state.wire60;
        state.wire114 = state.wire149 & ~ state.wire81;
        state.wire114 = state.wire175 ^ state.wire114;
        state.wire114 = state.wire114 | state.wire2;
        state.wire175 = state.wire149 & ~ state.wire142;
        state.wire175 = state.wire19 ^ state.wire175;
        state.wire175 = state.wire175 | state.wire2;
        state.wire94 = state.wire149 & ~ state.wire94;
        state.wire94 = state.wire142 ^ state.wire94;
        state.wire94 = state.wire2 & state.wire94;
        state.wire56 = state.wire56 & state.wire149;
        state.wire56 = state.wire40 ^ state.wire56;
        state.wire171 = state.wire149 | state.wire171;
        state.wire171 = state.wire81 ^ state.wire171;
        state.wire114 = state.wire171 ^ state.wire114;
        state.wire94 = state.wire171 ^ state.wire94;
        // In-place XOR of wire149 into wire102, and likewise into wire19 a little below, keeps
        // their entry values mixed in before they are folded into wire175 and wire97.
        state.wire102 = state.wire102 ^ state.wire149;
        state.wire175 = state.wire102 ^ state.wire175;
        state.wire167 = state.wire149 & state.wire167;
        state.wire167 = state.wire97 ^ state.wire167;
        state.wire167 = state.wire167 | state.wire2;
        state.wire167 = state.wire56 ^ state.wire167;
        state.wire56 = state.wire19 & ~ state.wire149;
        state.wire56 = state.wire2 | state.wire56;
        state.wire97 = state.wire149 & ~ state.wire97;
        state.wire97 = state.wire95 ^ state.wire97;
        state.wire56 = state.wire97 ^ state.wire56;
        state.wire97 = state.wire149 & ~ state.wire24;
        state.wire97 = state.wire72 ^ state.wire97;
        state.wire97 = state.wire97 & ~ state.wire2;
        state.wire19 = state.wire19 ^ state.wire149;
        state.wire97 = state.wire19 ^ state.wire97;
        state.wire136 = state.wire149 & ~ state.wire136;
        state.wire136 = state.wire158 ^ state.wire136;
        state.wire136 = state.wire2 | state.wire136;
        state.wire183 = state.wire149 & state.wire183;
        state.wire183 = state.wire185 ^ state.wire183;
        state.wire136 = state.wire183 ^ state.wire136;
        // wire183 and wire185 start from the same wire33 & ~wire5 mask; wire183 is kept for a
        // later XOR with wire91, while wire185 is extended here with wire122, wire121, wire95,
        // wire51 and wire49.
        state.wire183 = state.wire33 & ~ state.wire5;
        state.wire185 = state.wire33 & ~ state.wire5;
        state.wire185 = state.wire122 ^ state.wire185;
        state.wire185 = state.wire185 & ~ state.wire121;
        // wire158 = wire154 | wire5 is the pivot for three copies of wire33 & ~wire158. The
        // wire122 pair reduces to wire158 | wire33, because XOR with wire158 sets exactly the bits
        // the mask cleared.
        state.wire158 = state.wire154 | state.wire5;
        state.wire19 = state.wire33 & ~ state.wire158;
        state.wire72 = state.wire33 & ~ state.wire158;
        state.wire72 = state.wire122 ^ state.wire72;
        state.wire122 = state.wire33 & ~ state.wire158;
        state.wire122 = state.wire158 ^ state.wire122;
        state.wire158 = state.wire154 & state.wire5;
        state.wire95 = state.wire5 & ~ state.wire154;
        state.wire185 = state.wire95 ^ state.wire185;
        state.wire185 = state.wire51 | state.wire185;
        state.wire185 = state.wire49 ^ state.wire185;
        // (wire33 & ~wire95) ^ wire95 reduces to wire33 | wire95; the result is then inverted
        // against wire121, XORed with wire144 and ORed with wire51.
        state.wire49 = state.wire33 & ~ state.wire95;
        state.wire49 = state.wire95 ^ state.wire49;
        state.wire49 = state.wire121 & ~ state.wire49;
        state.wire49 = state.wire144 ^ state.wire49;
        state.wire49 = state.wire51 | state.wire49;
        // With wire95 = wire5 & ~wire154, wire5 & ~wire95 equals wire5 & wire154. Trace: wire5=1,
        // wire154=1 gives wire95=0, so 1&~0=1; wire5=1, wire154=0 gives wire95=1, so 1&~1=0.
        state.wire144 = state.wire5 & ~ state.wire95;
        state.wire102 = state.wire121 | state.wire144;
        state.wire91 = state.wire144 ^ state.wire91;
        state.wire177 = state.wire91 ^ state.wire177;
        // wire95 ^ (wire33 & wire95) reduces to wire95 & ~wire33, which feeds wire171, wire66,
        // wire144 and wire102.
        state.wire91 = state.wire33 & state.wire95;
        state.wire91 = state.wire95 ^ state.wire91;
        state.wire171 = state.wire91 & state.wire121;
        state.wire171 = state.wire144 ^ state.wire171;
        state.wire171 = state.wire51 | state.wire171;
        state.wire66 = state.wire91 ^ state.wire66;
        state.wire66 = state.wire51 | state.wire66;
        state.wire144 = state.wire121 | state.wire91;
        state.wire144 = state.wire138 ^ state.wire144;
        state.wire171 = state.wire144 ^ state.wire171;
        state.wire102 = state.wire91 ^ state.wire102;
        state.wire102 = state.wire102 & ~ state.wire51;
        // wire91 is set to wire154 ^ wire5 here and is not written again until the final
        // statement, so every later read sees this value even after wire154 and wire5 themselves
        // change.
        state.wire91 = state.wire154 ^ state.wire5;
        state.wire100 = state.wire91 ^ state.wire100;
        state.wire100 = state.wire100 & ~ state.wire121;
        state.wire100 = state.wire122 ^ state.wire100;
        state.wire102 = state.wire100 ^ state.wire102;
        state.wire102 = state.wire123 & ~ state.wire102;
        state.wire102 = state.wire171 ^ state.wire102;
        // wire135 absorbs wire102 by XOR and then serves with wire10 and wire26 as inputs for the
        // next group. wire26, like wire33 and wire121, is read but never assigned anywhere in
        // processBlock.
        state.wire135 = state.wire102 ^ state.wire135;
        state.wire102 = state.wire26 & state.wire135;
        state.wire102 = state.wire102 & ~ state.wire34;
        state.wire102 = state.wire105 | state.wire102;
        // wire171 = wire10 ^ wire135 is shared by wire100 (ANDed with wire26) and wire122 (XORed
        // with wire26); the wire122 written here replaces the wire158 | wire33 value computed
        // earlier.
        state.wire171 = state.wire10 ^ state.wire135;
        state.wire100 = state.wire26 & state.wire171;
        state.wire122 = state.wire171 ^ state.wire26;
        state.wire144 = state.wire10 & ~ state.wire135;
        state.wire138 = state.wire26 & state.wire144;
        state.wire138 = state.wire10 ^ state.wire138;
        // wire81 becomes wire105 | (wire10 ^ (wire138 | wire34)), where wire138 here is wire10 ^
        // (wire26 & wire144) from the line above.
        state.wire81 = state.wire138 | state.wire34;
        state.wire81 = state.wire10 ^ state.wire81;
        state.wire81 = state.wire105 | state.wire81;
        state.wire142 = state.wire26 & state.wire144;
        state.wire128 = state.wire34 & ~ state.wire142;
        state.wire128 = state.wire10 ^ state.wire128;
        state.wire52 = state.wire34 & ~ state.wire142;
        state.wire52 = state.wire171 ^ state.wire52;
        state.wire142 = state.wire34 & state.wire142;
        state.wire142 = state.wire26 ^ state.wire142;
        state.wire142 = state.wire142 & ~ state.wire105;
        state.wire142 = state.wire52 ^ state.wire142;
        state.wire52 = state.wire26 & ~ state.wire144;
        state.wire52 = state.wire135 ^ state.wire52;
        // wire1 is reset: (wire26 & ~wire135) ^ wire135 equals wire26 | wire135. Its value from
        // the start of the method has already been folded into wire139 by this point.
        state.wire1 = state.wire26 & ~ state.wire135;
        state.wire1 = state.wire135 ^ state.wire1;
        state.wire148 = state.wire1 & ~ state.wire34;
        state.wire148 = state.wire26 ^ state.wire148;
        state.wire148 = state.wire105 | state.wire148;
        state.wire1 = state.wire1 & ~ state.wire34;
        state.wire175 = state.wire135 & ~ state.wire175;
        state.wire175 = state.wire94 ^ state.wire175;
        state.wire37 = state.wire175 ^ state.wire37;
        // All derived from wire7 and wire37: wire68 = wire37 & ~(wire7 & wire37) equals wire37 &
        // ~wire7, the same as wire101, and wire127 = (wire7 | wire37) & ~wire37 equals wire7 &
        // ~wire37, the same as wire172. The equal pairs are kept in separate fields because each
        // is later changed differently.
        state.wire175 = state.wire7 ^ state.wire37;
        state.wire94 = state.wire7 & state.wire37;
        state.wire68 = state.wire37 & ~ state.wire94;
        state.wire101 = state.wire37 & ~ state.wire7;
        state.wire71 = state.wire7 | state.wire37;
        state.wire127 = state.wire71 & ~ state.wire37;
        state.wire172 = state.wire7 & ~ state.wire37;
        state.wire167 = state.wire135 & ~ state.wire167;
        state.wire167 = state.wire114 ^ state.wire167;
        state.wire89 = state.wire167 ^ state.wire89;
        state.wire167 = state.wire135 & state.wire10;
        state.wire167 = state.wire26 & state.wire167;
        state.wire167 = state.wire144 ^ state.wire167;
        state.wire167 = state.wire34 & state.wire167;
        state.wire114 = state.wire10 | state.wire135;
        state.wire166 = state.wire26 & ~ state.wire114;
        state.wire166 = state.wire144 ^ state.wire166;
        state.wire166 = state.wire166 & ~ state.wire34;
        state.wire144 = state.wire114 ^ state.wire26;
        state.wire167 = state.wire144 ^ state.wire167;
        state.wire81 = state.wire167 ^ state.wire81;
        state.wire100 = state.wire114 ^ state.wire100;
        state.wire100 = state.wire100 | state.wire34;
        state.wire100 = state.wire138 ^ state.wire100;
        state.wire60 = state.wire135 & ~ state.wire60;
        state.wire60 = state.wire136 ^ state.wire60;
        state.wire67 = state.wire60 ^ state.wire67;
        // wire60 is reused as wire34 & ~(wire26 & ~wire135) after its previous value has been
        // folded into wire67.
        state.wire60 = state.wire26 & ~ state.wire135;
        state.wire60 = state.wire34 & ~ state.wire60;
        state.wire136 = state.wire26 & state.wire135;
        state.wire136 = state.wire171 ^ state.wire136;
        state.wire136 = state.wire136 | state.wire34;
        state.wire136 = state.wire10 ^ state.wire136;
        state.wire136 = state.wire136 & ~ state.wire105;
        state.wire136 = state.wire100 ^ state.wire136;
        state.wire136 = state.wire2 & ~ state.wire136;
        state.wire136 = state.wire81 ^ state.wire136;
        state.wire134 = state.wire136 ^ state.wire134;
        state.wire97 = state.wire135 & ~ state.wire97;
        state.wire97 = state.wire56 ^ state.wire97;
        state.wire15 = state.wire97 ^ state.wire15;
        // With wire97 = wire135 & ~wire10, wire135 & ~wire97 equals wire135 & wire10. Trace:
        // wire135=1, wire10=1 gives wire97=0 and result 1; wire135=1, wire10=0 gives wire97=1 and
        // result 0.
        state.wire97 = state.wire135 & ~ state.wire10;
        state.wire56 = state.wire135 & ~ state.wire97;
        state.wire56 = state.wire34 & ~ state.wire56;
        state.wire56 = state.wire105 | state.wire56;
        state.wire56 = state.wire128 ^ state.wire56;
        state.wire56 = state.wire2 & ~ state.wire56;
        state.wire1 = state.wire97 ^ state.wire1;
        state.wire1 = state.wire105 | state.wire1;
        state.wire1 = state.wire166 ^ state.wire1;
        state.wire1 = state.wire2 & state.wire1;
        state.wire1 = state.wire142 ^ state.wire1;
        state.wire39 = state.wire1 ^ state.wire39;
        // wire1 is reused as wire39 & wire31, feeding wire142 and wire166; later it is overwritten
        // once more with wire7 & ~wire39.
        state.wire1 = state.wire39 & state.wire31;
        state.wire142 = state.wire47 & state.wire1;
        state.wire142 = state.wire39 ^ state.wire142;
        state.wire142 = state.wire89 & ~ state.wire142;
        state.wire166 = state.wire47 & state.wire1;
        state.wire128 = state.wire47 & ~ state.wire39;
        state.wire128 = state.wire31 ^ state.wire128;
        state.wire128 = state.wire128 | state.wire89;
        // wire81 = wire7 & ~(wire39 & wire7) equals wire7 & ~wire39. The same value is stored
        // again in wire1 a few steps on, because neither wire7 nor wire39 is written in between.
        state.wire136 = state.wire39 & state.wire7;
        state.wire81 = state.wire7 & ~ state.wire136;
        state.wire186 = state.wire39 ^ state.wire186;
        state.wire100 = state.wire47 & ~ state.wire39;
        state.wire171 = state.wire39 & ~ state.wire7;
        // wire167 = wire31 ^ wire39 is the pivot for wire144, wire82, wire181, wire168 and
        // wire165; wire74 absorbs it by XOR, then is cleared where wire89 is 1.
        state.wire167 = state.wire31 ^ state.wire39;
        state.wire144 = state.wire47 & ~ state.wire167;
        state.wire144 = state.wire31 ^ state.wire144;
        state.wire144 = state.wire89 & state.wire144;
        state.wire144 = state.wire39 ^ state.wire144;
        state.wire82 = state.wire47 & ~ state.wire167;
        state.wire82 = state.wire1 ^ state.wire82;
        state.wire82 = state.wire82 & ~ state.wire89;
        state.wire181 = state.wire47 & state.wire167;
        state.wire168 = state.wire47 & state.wire167;
        state.wire74 = state.wire167 ^ state.wire74;
        state.wire74 = state.wire74 & ~ state.wire89;
        state.wire165 = state.wire47 & ~ state.wire167;
        state.wire176 = state.wire39 & state.wire15;
        // wire182 starts as wire31 | wire39. wire100 later reaches the same value by ORing wire31
        // & ~wire39 with wire39, but wire182 has been changed by then.
        state.wire182 = state.wire31 | state.wire39;
        state.wire100 = state.wire182 ^ state.wire100;
        state.wire111 = state.wire100 | state.wire89;
        state.wire111 = state.wire168 ^ state.wire111;
        state.wire142 = state.wire100 ^ state.wire142;
        state.wire182 = state.wire47 & ~ state.wire182;
        state.wire182 = state.wire1 ^ state.wire182;
        state.wire74 = state.wire182 ^ state.wire74;
        state.wire182 = state.wire89 & state.wire182;
        state.wire1 = state.wire7 & ~ state.wire39;
        state.wire100 = state.wire31 & ~ state.wire39;
        state.wire181 = state.wire100 ^ state.wire181;
        state.wire128 = state.wire181 ^ state.wire128;
        state.wire181 = state.wire100 | state.wire89;
        state.wire178 = state.wire47 & ~ state.wire100;
        state.wire174 = state.wire100 ^ state.wire174;
        state.wire99 = state.wire174 & ~ state.wire89;
        state.wire99 = state.wire186 ^ state.wire99;
        state.wire174 = state.wire174 & ~ state.wire89;
        state.wire174 = state.wire31 ^ state.wire174;
        state.wire100 = state.wire100 | state.wire39;
        state.wire163 = state.wire47 & state.wire100;
        state.wire163 = state.wire163 & ~ state.wire89;
        state.wire165 = state.wire100 ^ state.wire165;
        state.wire165 = state.wire89 & state.wire165;
        state.wire165 = state.wire168 ^ state.wire165;
        state.wire168 = state.wire47 & state.wire100;
        state.wire168 = state.wire100 ^ state.wire168;
        state.wire168 = state.wire168 & ~ state.wire89;
        state.wire168 = state.wire186 ^ state.wire168;
        // wire100 = (wire39 | wire7) & ~wire7 equals wire39 & ~wire7; wire113 then ORs it with
        // wire15.
        state.wire186 = state.wire39 | state.wire7;
        state.wire100 = state.wire186 & ~ state.wire7;
        state.wire113 = state.wire15 | state.wire100;
        state.wire155 = state.wire39 & ~ state.wire31;
        state.wire166 = state.wire155 ^ state.wire166;
        state.wire182 = state.wire166 ^ state.wire182;
        state.wire166 = state.wire166 & ~ state.wire89;
        state.wire166 = state.wire39 ^ state.wire166;
        state.wire178 = state.wire155 ^ state.wire178;
        state.wire181 = state.wire178 ^ state.wire181;
        state.wire178 = state.wire47 & state.wire155;
        state.wire178 = state.wire167 ^ state.wire178;
        state.wire163 = state.wire178 ^ state.wire163;
        state.wire64 = state.wire155 ^ state.wire64;
        state.wire178 = state.wire64 & ~ state.wire89;
        state.wire178 = state.wire155 ^ state.wire178;
        state.wire64 = state.wire64 & ~ state.wire89;
        state.wire64 = state.wire47 ^ state.wire64;
        // wire155 is reused as wire39 ^ wire7 after its wire39 & ~wire31 value has been consumed
        // by wire166, wire178 and wire64.
        state.wire155 = state.wire39 ^ state.wire7;
        state.wire167 = state.wire26 & state.wire97;
        state.wire60 = state.wire167 ^ state.wire60;
        state.wire60 = state.wire60 & ~ state.wire105;
        state.wire167 = state.wire34 & ~ state.wire97;
        state.wire167 = state.wire122 ^ state.wire167;
        state.wire60 = state.wire167 ^ state.wire60;
        state.wire56 = state.wire60 ^ state.wire56;
        state.wire56 = state.wire56 ^ state.wire33;
        state.wire97 = state.wire26 & ~ state.wire97;
        state.wire97 = state.wire114 ^ state.wire97;
        state.wire114 = state.wire34 & ~ state.wire97;
        state.wire114 = state.wire52 ^ state.wire114;
        state.wire148 = state.wire114 ^ state.wire148;
        state.wire148 = state.wire2 & ~ state.wire148;
        state.wire97 = state.wire34 & state.wire97;
        state.wire97 = state.wire138 ^ state.wire97;
        state.wire102 = state.wire97 ^ state.wire102;
        state.wire148 = state.wire102 ^ state.wire148;
        // wire45 absorbs wire148 by XOR; wire148 and wire102 then both hold wire7 & wire45, and
        // wire127 is narrowed to wire45 & ~wire127.
        state.wire45 = state.wire148 ^ state.wire45;
        state.wire148 = state.wire7 & state.wire45;
        state.wire102 = state.wire7 & state.wire45;
        state.wire127 = state.wire45 & ~ state.wire127;
        state.wire19 = state.wire91 ^ state.wire19;
        state.wire184 = state.wire19 ^ state.wire184;
        state.wire183 = state.wire91 ^ state.wire183;
        state.wire44 = state.wire183 ^ state.wire44;
        state.wire49 = state.wire44 ^ state.wire49;
        state.wire44 = state.wire33 & ~ state.wire91;
        state.wire44 = state.wire154 ^ state.wire44;
        state.wire44 = state.wire44 & ~ state.wire51;
        state.wire44 = state.wire72 ^ state.wire44;
        state.wire44 = state.wire123 & ~ state.wire44;
        state.wire44 = state.wire49 ^ state.wire44;
        state.wire20 = state.wire44 ^ state.wire20;
        // (wire4 | wire20) & ~wire4 reduces to wire20 & ~wire4. Trace: wire4=0, wire20=1 gives 1;
        // wire4=1 gives 0 whatever wire20 is.
        state.wire44 = state.wire4 | state.wire20;
        state.wire44 = state.wire44 & ~ state.wire4;
        state.wire49 = state.wire36 | state.wire44;
        state.wire49 = state.wire4 ^ state.wire49;
        // Three fields take the same wire36 | wire44 so that wire72, wire154 and wire183 can later
        // be XORed or masked with different terms without disturbing each other.
        state.wire72 = state.wire36 | state.wire44;
        state.wire154 = state.wire36 | state.wire44;
        state.wire183 = state.wire36 | state.wire44;
        state.wire19 = state.wire4 & ~ state.wire20;
        state.wire19 = state.wire19 & ~ state.wire36;
        state.wire19 = state.wire44 ^ state.wire19;
        state.wire19 = state.wire140 & ~ state.wire19;
        // wire44 = wire20 & wire4, so wire97 = wire4 & ~(wire20 & wire4) equals wire4 & ~wire20;
        // wire44 is then reset to wire20 & ~wire4 for the following steps.
        state.wire44 = state.wire20 & state.wire4;
        state.wire97 = state.wire4 & ~ state.wire44;
        state.wire138 = state.wire36 | state.wire97;
        state.wire138 = state.wire44 ^ state.wire138;
        state.wire44 = state.wire20 & ~ state.wire4;
        state.wire72 = state.wire44 ^ state.wire72;
        state.wire72 = state.wire140 & ~ state.wire72;
        state.wire114 = state.wire44 & ~ state.wire36;
        state.wire114 = state.wire140 & ~ state.wire114;
        state.wire44 = state.wire44 & ~ state.wire36;
        state.wire44 = state.wire97 ^ state.wire44;
        state.wire72 = state.wire44 ^ state.wire72;
        state.wire114 = state.wire44 ^ state.wire114;
        state.wire44 = state.wire140 & state.wire20;
        state.wire97 = state.wire20 ^ state.wire4;
        state.wire154 = state.wire97 ^ state.wire154;
        state.wire44 = state.wire154 ^ state.wire44;
        state.wire154 = state.wire140 & state.wire97;
        state.wire154 = state.wire49 ^ state.wire154;
        state.wire154 = state.wire154 & state.wire12;
        state.wire49 = state.wire36 | state.wire97;
        state.wire49 = state.wire20 ^ state.wire49;
        state.wire19 = state.wire49 ^ state.wire19;
        state.wire154 = state.wire19 ^ state.wire154;
        // The two statements split wire154 by wire124: wire19 takes the bits of wire124 not in
        // wire154, then wire154 keeps only its bits outside wire124. Reversing them would make
        // wire19 read the narrowed wire154.
        state.wire19 = state.wire124 & ~ state.wire154;
        state.wire154 = state.wire154 & ~ state.wire124;
        state.wire49 = state.wire36 | state.wire97;
        state.wire49 = state.wire4 ^ state.wire49;
        state.wire52 = state.wire140 & ~ state.wire49;
        state.wire52 = state.wire183 ^ state.wire52;
        state.wire52 = state.wire12 & state.wire52;
        state.wire52 = state.wire72 ^ state.wire52;
        state.wire19 = state.wire52 ^ state.wire19;
        state.wire63 = state.wire19 ^ state.wire63;
        // Each pair gates by wire63: result = (wire63 & x) ^ y, or wire63 & ~x first. Wherever
        // wire63 is 0 the result equals y, so only the bits where wire63 is 1 depend on x.
        state.wire178 = state.wire63 & state.wire178;
        state.wire178 = state.wire166 ^ state.wire178;
        state.wire142 = state.wire63 & state.wire142;
        state.wire142 = state.wire181 ^ state.wire142;
        state.wire99 = state.wire63 & ~ state.wire99;
        state.wire99 = state.wire168 ^ state.wire99;
        state.wire174 = state.wire63 & ~ state.wire174;
        state.wire174 = state.wire163 ^ state.wire174;
        state.wire82 = state.wire63 & ~ state.wire82;
        state.wire82 = state.wire74 ^ state.wire82;
        state.wire111 = state.wire63 & state.wire111;
        state.wire111 = state.wire165 ^ state.wire111;
        state.wire182 = state.wire63 & ~ state.wire182;
        state.wire182 = state.wire128 ^ state.wire182;
        state.wire64 = state.wire63 & state.wire64;
        state.wire64 = state.wire144 ^ state.wire64;
        state.wire154 = state.wire52 ^ state.wire154;
        state.wire53 = state.wire154 ^ state.wire53;
        state.wire49 = state.wire140 & ~ state.wire49;
        state.wire49 = state.wire4 ^ state.wire49;
        state.wire49 = state.wire12 & ~ state.wire49;
        state.wire49 = state.wire44 ^ state.wire49;
        state.wire97 = state.wire140 & state.wire97;
        state.wire97 = state.wire138 ^ state.wire97;
        state.wire97 = state.wire12 & state.wire97;
        state.wire97 = state.wire114 ^ state.wire97;
        state.wire114 = state.wire124 & ~ state.wire97;
        state.wire114 = state.wire49 ^ state.wire114;
        state.wire11 = state.wire114 ^ state.wire11;
        // (wire11 & ~wire41) ^ wire41 reduces to wire11 | wire41, and wire41 ^ (wire11 & wire41)
        // reduces to wire41 & ~wire11; both then enter masks with wire134.
        state.wire114 = state.wire11 & ~ state.wire41;
        state.wire114 = state.wire41 ^ state.wire114;
        state.wire138 = state.wire11 & state.wire41;
        state.wire44 = state.wire11 & state.wire41;
        state.wire44 = state.wire41 ^ state.wire44;
        state.wire154 = state.wire44 & ~ state.wire134;
        state.wire154 = state.wire138 ^ state.wire154;
        state.wire44 = state.wire44 & ~ state.wire134;
        state.wire138 = state.wire11 & ~ state.wire41;
        state.wire97 = state.wire97 & ~ state.wire124;
        state.wire97 = state.wire49 ^ state.wire97;
        state.wire97 = state.wire97 ^ state.wire123;
        // From wire97 and wire83: wire49 = wire97 & ~wire83, wire52 = wire49 | wire83 equals
        // wire97 | wire83 (the same as wire144), wire74 = wire97 ^ wire83, and wire181 = wire83 &
        // ~(wire83 & ~wire97) equals wire83 & wire97, the same as wire163.
        state.wire49 = state.wire97 & ~ state.wire83;
        state.wire52 = state.wire49 | state.wire83;
        state.wire144 = state.wire97 | state.wire83;
        state.wire128 = state.wire67 | state.wire144;
        state.wire165 = state.wire67 | state.wire144;
        state.wire74 = state.wire97 ^ state.wire83;
        state.wire163 = state.wire83 & state.wire97;
        state.wire168 = state.wire83 & ~ state.wire97;
        state.wire165 = state.wire168 ^ state.wire165;
        state.wire181 = state.wire83 & ~ state.wire168;
        state.wire166 = state.wire33 & state.wire91;
        state.wire166 = state.wire158 ^ state.wire166;
        state.wire125 = state.wire166 ^ state.wire125;
        state.wire125 = state.wire125 & ~ state.wire51;
        state.wire125 = state.wire184 ^ state.wire125;
        state.wire125 = state.wire123 & state.wire125;
        state.wire125 = state.wire185 ^ state.wire125;
        state.wire132 = state.wire125 ^ state.wire132;
        // wire132 has just absorbed wire125, and that updated wire132 is the selector for most of
        // what follows, so this block cannot move above the XOR into wire132.
        state.wire125 = state.wire0 ^ state.wire132;
        state.wire185 = state.wire36 | state.wire132;
        state.wire184 = state.wire132 & ~ state.wire48;
        state.wire184 = state.wire141 ^ state.wire184;
        state.wire184 = state.wire30 | state.wire184;
        state.wire166 = state.wire104 & ~ state.wire132;
        state.wire166 = state.wire187 ^ state.wire166;
        state.wire166 = state.wire30 | state.wire166;
        state.wire156 = state.wire132 & ~ state.wire156;
        state.wire156 = state.wire3 ^ state.wire156;
        state.wire184 = state.wire156 ^ state.wire184;
        state.wire156 = state.wire132 & state.wire14;
        state.wire156 = state.wire18 ^ state.wire156;
        state.wire156 = state.wire30 | state.wire156;
        state.wire156 = state.wire125 ^ state.wire156;
        state.wire141 = state.wire132 & ~ state.wire141;
        state.wire141 = state.wire48 ^ state.wire141;
        state.wire141 = state.wire30 | state.wire141;
        // wire104 ^ (wire132 & wire104) reduces to wire104 & ~wire132; wire125 then becomes wire48
        // ^ (wire48 & ~wire30), which equals wire48 & wire30, before being ORed with wire38.
        state.wire48 = state.wire132 & state.wire104;
        state.wire48 = state.wire104 ^ state.wire48;
        state.wire125 = state.wire48 & ~ state.wire30;
        state.wire125 = state.wire48 ^ state.wire125;
        state.wire125 = state.wire125 | state.wire38;
        state.wire48 = state.wire132 & ~ state.wire93;
        state.wire18 = state.wire108 & state.wire48;
        state.wire3 = state.wire48 ^ state.wire108;
        state.wire3 = state.wire3 & state.wire36;
        state.wire3 = state.wire3 & ~ state.wire187;
        state.wire158 = state.wire48 & state.wire36;
        state.wire162 = state.wire132 & ~ state.wire162;
        state.wire162 = state.wire137 ^ state.wire162;
        state.wire17 = state.wire162 ^ state.wire17;
        state.wire125 = state.wire17 ^ state.wire125;
        state.wire112 = state.wire125 ^ state.wire112;
        state.wire125 = state.wire41 ^ state.wire112;
        state.wire17 = state.wire125 ^ state.wire11;
        state.wire17 = state.wire17 | state.wire134;
        // wire162 and wire137 both start as wire11 & ~wire125; wire137 then becomes wire125 ^
        // that, which equals wire125 | wire11, and is ORed with wire134.
        state.wire162 = state.wire11 & ~ state.wire125;
        state.wire137 = state.wire11 & ~ state.wire125;
        state.wire137 = state.wire125 ^ state.wire137;
        state.wire137 = state.wire137 | state.wire134;
        state.wire19 = state.wire112 & ~ state.wire41;
        state.wire138 = state.wire19 ^ state.wire138;
        state.wire138 = state.wire134 & state.wire138;
        state.wire138 = state.wire114 ^ state.wire138;
        // With wire19 = wire112 & ~wire41, wire112 & ~wire19 equals wire112 & wire41, so wire72
        // becomes wire11 & ~(wire112 & wire41) before the XOR and OR with wire134.
        state.wire72 = state.wire112 & ~ state.wire19;
        state.wire72 = state.wire11 & ~ state.wire72;
        state.wire72 = state.wire19 ^ state.wire72;
        state.wire72 = state.wire72 | state.wire134;
        state.wire183 = state.wire11 & state.wire19;
        state.wire183 = state.wire183 & ~ state.wire134;
        state.wire60 = state.wire19 & ~ state.wire134;
        state.wire60 = state.wire11 ^ state.wire60;
        state.wire167 = state.wire19 ^ state.wire11;
        state.wire122 = state.wire167 | state.wire134;
        state.wire122 = state.wire114 ^ state.wire122;
        state.wire114 = state.wire11 & ~ state.wire19;
        state.wire114 = state.wire125 ^ state.wire114;
        // Order matters: wire125 takes wire114 | wire134 first, then wire114 is replaced by
        // wire114 ^ wire134.
        state.wire125 = state.wire114 | state.wire134;
        state.wire114 = state.wire114 ^ state.wire134;
        state.wire8 = state.wire41 & ~ state.wire112;
        state.wire162 = state.wire8 ^ state.wire162;
        state.wire44 = state.wire162 ^ state.wire44;
        state.wire162 = state.wire112 | state.wire8;
        state.wire85 = state.wire11 & state.wire162;
        state.wire85 = state.wire8 ^ state.wire85;
        state.wire179 = state.wire134 & state.wire162;
        state.wire179 = state.wire167 ^ state.wire179;
        state.wire167 = state.wire11 & state.wire162;
        state.wire167 = state.wire19 ^ state.wire167;
        state.wire167 = state.wire167 ^ state.wire134;
        state.wire160 = state.wire11 & state.wire162;
        state.wire160 = state.wire112 ^ state.wire160;
        state.wire160 = state.wire160 | state.wire134;
        state.wire8 = state.wire11 & state.wire8;
        state.wire8 = state.wire19 ^ state.wire8;
        state.wire160 = state.wire8 ^ state.wire160;
        // wire8 = wire11 & wire112 is set twice: the first value is consumed by the XOR into
        // wire72 before being overwritten, and the second matches it because wire11 and wire112
        // have not changed.
        state.wire8 = state.wire11 & state.wire112;
        state.wire72 = state.wire8 ^ state.wire72;
        state.wire8 = state.wire11 & state.wire112;
        state.wire19 = state.wire41 & state.wire112;
        state.wire8 = state.wire19 ^ state.wire8;
        state.wire137 = state.wire8 ^ state.wire137;
        state.wire19 = state.wire19 ^ state.wire11;
        state.wire125 = state.wire19 ^ state.wire125;
        state.wire19 = state.wire112 | state.wire41;
        state.wire19 = state.wire11 & ~ state.wire19;
        state.wire19 = state.wire162 ^ state.wire19;
        state.wire19 = state.wire19 & ~ state.wire134;
        state.wire19 = state.wire85 ^ state.wire19;
        state.wire96 = state.wire132 & ~ state.wire96;
        state.wire96 = state.wire98 ^ state.wire96;
        state.wire96 = state.wire96 & ~ state.wire30;
        state.wire98 = state.wire93 ^ state.wire132;
        state.wire158 = state.wire98 ^ state.wire158;
        state.wire158 = state.wire187 | state.wire158;
        state.wire85 = state.wire108 & state.wire132;
        state.wire162 = state.wire93 & state.wire132;
        state.wire85 = state.wire162 ^ state.wire85;
        state.wire85 = state.wire36 | state.wire85;
        // wire162 ^ (wire108 & ~wire162) reduces to wire108 | wire162; the result is cleared
        // wherever wire187 is 1.
        state.wire8 = state.wire108 & ~ state.wire162;
        state.wire8 = state.wire162 ^ state.wire8;
        state.wire8 = state.wire8 & ~ state.wire187;
        state.wire153 = state.wire108 & ~ state.wire162;
        state.wire153 = state.wire48 ^ state.wire153;
        state.wire153 = state.wire153 & ~ state.wire36;
        state.wire133 = state.wire108 & ~ state.wire162;
        state.wire133 = state.wire132 ^ state.wire133;
        state.wire153 = state.wire133 ^ state.wire153;
        state.wire3 = state.wire153 ^ state.wire3;
        state.wire3 = state.wire140 | state.wire3;
        state.wire153 = state.wire108 & state.wire162;
        state.wire153 = state.wire48 ^ state.wire153;
        state.wire153 = state.wire153 & ~ state.wire36;
        state.wire133 = state.wire132 & ~ state.wire162;
        state.wire133 = state.wire108 & ~ state.wire133;
        state.wire150 = state.wire108 & state.wire162;
        state.wire150 = state.wire36 | state.wire150;
        state.wire150 = state.wire98 ^ state.wire150;
        state.wire8 = state.wire150 ^ state.wire8;
        state.wire3 = state.wire8 ^ state.wire3;
        // wire117 absorbs wire3 by XOR and then gates the large group below much as wire63 did
        // earlier: wherever wire117 is 0, each wire117 & x term vanishes and the XOR partner
        // passes through.
        state.wire117 = state.wire3 ^ state.wire117;
        state.wire52 = state.wire117 & state.wire52;
        state.wire52 = state.wire168 ^ state.wire52;
        state.wire52 = state.wire67 | state.wire52;
        // wire168 ^ (wire117 & ~wire168) reduces to wire117 | wire168. The later pair using
        // wire117 & wire168 instead reduces to wire168 & ~wire117.
        state.wire3 = state.wire117 & ~ state.wire168;
        state.wire3 = state.wire168 ^ state.wire3;
        state.wire8 = state.wire67 | state.wire3;
        state.wire150 = state.wire117 & ~ state.wire168;
        state.wire98 = state.wire117 & state.wire168;
        state.wire98 = state.wire83 ^ state.wire98;
        state.wire72 = state.wire117 & state.wire72;
        state.wire72 = state.wire125 ^ state.wire72;
        state.wire125 = state.wire117 & state.wire97;
        state.wire125 = state.wire74 ^ state.wire125;
        state.wire146 = state.wire67 | state.wire125;
        state.wire126 = state.wire67 | state.wire125;
        state.wire65 = state.wire117 & state.wire74;
        state.wire128 = state.wire65 ^ state.wire128;
        state.wire65 = state.wire117 & state.wire49;
        state.wire143 = state.wire117 & state.wire97;
        state.wire143 = state.wire143 & ~ state.wire67;
        state.wire143 = state.wire98 ^ state.wire143;
        state.wire17 = state.wire117 & ~ state.wire17;
        state.wire17 = state.wire60 ^ state.wire17;
        state.wire17 = state.wire161 & state.wire17;
        state.wire49 = state.wire49 ^ state.wire117;
        state.wire49 = state.wire67 | state.wire49;
        state.wire49 = state.wire3 ^ state.wire49;
        state.wire3 = state.wire117 & state.wire168;
        state.wire3 = state.wire168 ^ state.wire3;
        state.wire3 = state.wire3 & ~ state.wire67;
        state.wire60 = state.wire67 & ~ state.wire117;
        state.wire168 = state.wire117 & state.wire168;
        state.wire168 = state.wire97 ^ state.wire168;
        state.wire168 = state.wire67 | state.wire168;
        state.wire98 = state.wire117 & ~ state.wire97;
        state.wire98 = state.wire83 ^ state.wire98;
        state.wire90 = state.wire98 & state.wire67;
        state.wire90 = state.wire125 ^ state.wire90;
        state.wire126 = state.wire98 ^ state.wire126;
        state.wire163 = state.wire117 & state.wire163;
        state.wire163 = state.wire144 ^ state.wire163;
        state.wire146 = state.wire163 ^ state.wire146;
        state.wire163 = state.wire117 & ~ state.wire83;
        state.wire163 = state.wire97 ^ state.wire163;
        state.wire168 = state.wire163 ^ state.wire168;
        state.wire160 = state.wire117 & ~ state.wire160;
        state.wire160 = state.wire19 ^ state.wire160;
        state.wire163 = state.wire117 & ~ state.wire97;
        state.wire163 = state.wire144 ^ state.wire163;
        state.wire183 = state.wire117 & ~ state.wire183;
        state.wire183 = state.wire114 ^ state.wire183;
        state.wire17 = state.wire183 ^ state.wire17;
        state.wire14 = state.wire17 ^ state.wire14;
        state.wire17 = state.wire117 & ~ state.wire74;
        state.wire17 = state.wire181 ^ state.wire17;
        state.wire17 = state.wire67 | state.wire17;
        state.wire17 = state.wire163 ^ state.wire17;
        // wire97 ^ (wire117 & wire97) reduces to wire97 & ~wire117, which is then folded by XOR
        // into wire8.
        state.wire163 = state.wire117 & state.wire97;
        state.wire163 = state.wire97 ^ state.wire163;
        state.wire8 = state.wire163 ^ state.wire8;
        state.wire167 = state.wire167 | state.wire117;
        state.wire167 = state.wire19 ^ state.wire167;
        state.wire137 = state.wire117 & ~ state.wire137;
        state.wire137 = state.wire138 ^ state.wire137;
        state.wire137 = state.wire137 & state.wire161;
        state.wire137 = state.wire72 ^ state.wire137;
        state.wire105 = state.wire137 ^ state.wire105;
        state.wire44 = state.wire117 & state.wire44;
        state.wire44 = state.wire154 ^ state.wire44;
        state.wire44 = state.wire161 & ~ state.wire44;
        state.wire44 = state.wire160 ^ state.wire44;
        // wire44 absorbs wire76, and wire160 stores its bitwise complement, so later code can read
        // either form; wire122 with wire167, wire124 with wire174, wire64 with wire82 and wire86
        // with wire178 follow the same pattern.
        state.wire44 = state.wire44 ^ state.wire76;
        state.wire160 = ~ state.wire44;
        state.wire122 = state.wire117 & ~ state.wire122;
        state.wire122 = state.wire179 ^ state.wire122;
        state.wire122 = state.wire161 & ~ state.wire122;
        state.wire122 = state.wire167 ^ state.wire122;
        state.wire122 = state.wire122 ^ state.wire36;
        state.wire167 = ~ state.wire122;
        state.wire74 = state.wire74 ^ state.wire117;
        state.wire52 = state.wire74 ^ state.wire52;
        state.wire147 = state.wire132 & state.wire147;
        state.wire147 = state.wire187 ^ state.wire147;
        state.wire141 = state.wire147 ^ state.wire141;
        state.wire141 = state.wire38 | state.wire141;
        state.wire147 = state.wire108 & state.wire132;
        state.wire147 = state.wire132 ^ state.wire147;
        state.wire147 = state.wire147 & ~ state.wire36;
        state.wire147 = state.wire93 ^ state.wire147;
        state.wire147 = state.wire187 | state.wire147;
        state.wire74 = state.wire108 & ~ state.wire132;
        state.wire74 = state.wire74 & ~ state.wire36;
        state.wire0 = state.wire132 & ~ state.wire0;
        state.wire0 = state.wire27 ^ state.wire0;
        state.wire166 = state.wire0 ^ state.wire166;
        state.wire141 = state.wire166 ^ state.wire141;
        state.wire51 = state.wire141 ^ state.wire51;
        // wire141 and wire166 both take wire51 & ~wire56, using the wire51 just updated by XOR;
        // each is then combined with different terms.
        state.wire141 = state.wire51 & ~ state.wire56;
        state.wire166 = state.wire51 & ~ state.wire56;
        state.wire73 = state.wire132 & ~ state.wire73;
        state.wire73 = state.wire104 ^ state.wire73;
        state.wire73 = state.wire73 & ~ state.wire30;
        state.wire130 = state.wire132 & ~ state.wire130;
        state.wire130 = state.wire57 ^ state.wire130;
        state.wire96 = state.wire130 ^ state.wire96;
        state.wire96 = state.wire96 & ~ state.wire38;
        state.wire96 = state.wire184 ^ state.wire96;
        state.wire55 = state.wire96 ^ state.wire55;
        state.wire174 = state.wire55 & ~ state.wire174;
        state.wire174 = state.wire182 ^ state.wire174;
        state.wire124 = state.wire174 ^ state.wire124;
        state.wire174 = ~ state.wire124;
        state.wire64 = state.wire55 & state.wire64;
        state.wire64 = state.wire82 ^ state.wire64;
        state.wire64 = state.wire64 ^ state.wire187;
        state.wire82 = ~ state.wire64;
        state.wire178 = state.wire55 & ~ state.wire178;
        state.wire178 = state.wire111 ^ state.wire178;
        state.wire86 = state.wire178 ^ state.wire86;
        state.wire178 = ~ state.wire86;
        state.wire99 = state.wire55 & state.wire99;
        state.wire99 = state.wire142 ^ state.wire99;
        state.wire10 = state.wire99 ^ state.wire10;
        state.wire99 = state.wire132 ^ state.wire108;
        state.wire85 = state.wire99 ^ state.wire85;
        // wire99 = wire93 | wire132, and wire99 ^ (wire108 & wire99) equals wire99 & ~wire108.
        // wire99 itself is later narrowed to wire93 & ~wire132 by clearing the wire132 bits.
        state.wire99 = state.wire93 | state.wire132;
        state.wire142 = state.wire108 & ~ state.wire99;
        state.wire142 = state.wire162 ^ state.wire142;
        state.wire162 = state.wire108 & state.wire99;
        state.wire162 = state.wire99 ^ state.wire162;
        state.wire162 = state.wire36 | state.wire162;
        state.wire162 = state.wire142 ^ state.wire162;
        state.wire18 = state.wire99 ^ state.wire18;
        state.wire18 = state.wire18 & ~ state.wire187;
        state.wire18 = state.wire162 ^ state.wire18;
        state.wire162 = state.wire108 & ~ state.wire99;
        state.wire162 = state.wire93 ^ state.wire162;
        state.wire162 = state.wire162 & ~ state.wire36;
        state.wire162 = state.wire180 ^ state.wire162;
        state.wire158 = state.wire162 ^ state.wire158;
        state.wire162 = state.wire108 & ~ state.wire99;
        state.wire162 = state.wire48 ^ state.wire162;
        state.wire162 = state.wire162 & state.wire36;
        state.wire162 = state.wire93 ^ state.wire162;
        state.wire147 = state.wire162 ^ state.wire147;
        state.wire147 = state.wire147 | state.wire140;
        state.wire147 = state.wire18 ^ state.wire147;
        // wire5 absorbs wire147 and is then combined many times with wire84, wire56, wire51 and
        // wire21; the wire91 read later still reflects wire5 from before this update.
        state.wire5 = state.wire147 ^ state.wire5;
        state.wire147 = state.wire5 & ~ state.wire84;
        // wire18 = wire5 & ~wire56, so wire5 & ~wire18 equals wire5 & wire56, and wire162 becomes
        // wire51 & ~(wire5 & wire56).
        state.wire18 = state.wire5 & ~ state.wire56;
        state.wire162 = state.wire5 & ~ state.wire18;
        state.wire162 = state.wire51 & ~ state.wire162;
        state.wire166 = state.wire18 ^ state.wire166;
        state.wire48 = state.wire18 ^ state.wire51;
        state.wire180 = state.wire51 & state.wire18;
        state.wire142 = state.wire51 & state.wire18;
        state.wire111 = state.wire5 & ~ state.wire84;
        state.wire111 = state.wire21 ^ state.wire111;
        state.wire182 = state.wire5 & ~ state.wire21;
        state.wire96 = state.wire5 ^ state.wire21;
        // wire184 and wire57 both get wire84 | wire96 and wire130 and wire104 both get wire96 &
        // ~wire84, with wire96 = wire5 ^ wire21; each copy is later XORed or masked with a
        // different term.
        state.wire184 = state.wire84 | state.wire96;
        state.wire130 = state.wire96 & ~ state.wire84;
        state.wire57 = state.wire84 | state.wire96;
        state.wire104 = state.wire96 & ~ state.wire84;
        state.wire0 = state.wire51 & state.wire5;
        state.wire179 = state.wire51 & ~ state.wire5;
        state.wire154 = state.wire84 | state.wire5;
        state.wire154 = state.wire96 ^ state.wire154;
        // wire96 is reused: first wire21 | wire5 feeds wire137, then it narrows to wire5 & ~wire21
        // for wire72 and for the XOR that completes wire137.
        state.wire96 = state.wire21 | state.wire5;
        state.wire137 = state.wire84 | state.wire96;
        state.wire96 = state.wire96 & ~ state.wire21;
        state.wire72 = state.wire84 | state.wire96;
        state.wire137 = state.wire96 ^ state.wire137;
        state.wire96 = state.wire51 & state.wire5;
        state.wire138 = state.wire51 & ~ state.wire5;
        state.wire19 = state.wire56 | state.wire5;
        state.wire163 = state.wire19 ^ state.wire51;
        state.wire181 = state.wire51 & ~ state.wire19;
        state.wire181 = state.wire56 ^ state.wire181;
        state.wire183 = state.wire51 & ~ state.wire19;
        state.wire141 = state.wire19 ^ state.wire141;
        state.wire141 = state.wire97 & ~ state.wire141;
        state.wire19 = state.wire51 & ~ state.wire5;
        state.wire19 = state.wire18 ^ state.wire19;
        // wire114 = wire5 & wire21, so wire144 = wire21 & ~wire114 equals wire21 & ~wire5; wire139
        // absorbs wire114 before wire114 is reassigned.
        state.wire114 = state.wire5 & state.wire21;
        state.wire144 = state.wire21 & ~ state.wire114;
        state.wire184 = state.wire144 ^ state.wire184;
        state.wire104 = state.wire144 ^ state.wire104;
        state.wire98 = state.wire84 | state.wire144;
        state.wire98 = state.wire144 ^ state.wire98;
        state.wire139 = state.wire114 ^ state.wire139;
        // wire114 = wire56 & ~wire5, so wire114 | wire5 equals wire56 | wire5; wire51 ^ (wire51 &
        // ~wire114) later gives wire51 & wire114.
        state.wire114 = state.wire56 & ~ state.wire5;
        state.wire144 = state.wire51 & ~ state.wire114;
        state.wire162 = state.wire114 ^ state.wire162;
        state.wire96 = state.wire114 ^ state.wire96;
        state.wire142 = state.wire114 ^ state.wire142;
        state.wire125 = state.wire114 | state.wire5;
        state.wire180 = state.wire125 ^ state.wire180;
        state.wire144 = state.wire125 ^ state.wire144;
        state.wire144 = state.wire97 & state.wire144;
        state.wire125 = state.wire51 & ~ state.wire114;
        state.wire125 = state.wire114 ^ state.wire125;
        state.wire70 = state.wire51 & state.wire114;
        state.wire70 = state.wire18 ^ state.wire70;
        state.wire138 = state.wire114 ^ state.wire138;
        state.wire157 = state.wire114 ^ state.wire51;
        state.wire88 = state.wire51 & state.wire5;
        state.wire88 = state.wire56 ^ state.wire88;
        state.wire87 = state.wire56 ^ state.wire5;
        state.wire43 = state.wire51 & state.wire87;
        state.wire43 = state.wire56 ^ state.wire43;
        state.wire92 = state.wire87 ^ state.wire51;
        state.wire179 = state.wire87 ^ state.wire179;
        state.wire87 = state.wire21 & ~ state.wire5;
        state.wire147 = state.wire87 ^ state.wire147;
        state.wire69 = state.wire5 ^ state.wire84;
        // (wire93 | wire132) & ~wire132 equals wire93 & ~wire132. wire36 is written only now,
        // after its many earlier reads, and then reused for wire89 & ~wire115.
        state.wire99 = state.wire99 & ~ state.wire132;
        state.wire36 = state.wire36 | state.wire99;
        state.wire36 = state.wire133 ^ state.wire36;
        state.wire36 = state.wire36 & ~ state.wire187;
        state.wire133 = state.wire108 & ~ state.wire132;
        state.wire133 = state.wire132 ^ state.wire133;
        state.wire153 = state.wire133 ^ state.wire153;
        state.wire36 = state.wire153 ^ state.wire36;
        state.wire36 = state.wire36 & ~ state.wire140;
        state.wire36 = state.wire158 ^ state.wire36;
        state.wire115 = state.wire36 ^ state.wire115;
        // From wire89 and wire115: wire36, wire133 and wire109 each get wire89 & ~wire115, wire153
        // and wire118 get the OR, and wire35 = wire89 ^ (wire89 & ~wire115) equals wire89 &
        // wire115 before being masked by wire112 and wire134.
        state.wire36 = state.wire89 & ~ state.wire115;
        state.wire158 = state.wire89 ^ state.wire115;
        state.wire153 = state.wire115 | state.wire89;
        state.wire133 = state.wire89 & ~ state.wire115;
        state.wire118 = state.wire115 | state.wire89;
        state.wire109 = state.wire89 & ~ state.wire115;
        state.wire35 = state.wire89 & ~ state.wire115;
        state.wire35 = state.wire89 ^ state.wire35;
        state.wire35 = state.wire35 & state.wire112;
        state.wire35 = state.wire134 & ~ state.wire35;
        state.wire78 = state.wire132 & ~ state.wire78;
        state.wire78 = state.wire27 ^ state.wire78;
        state.wire73 = state.wire78 ^ state.wire73;
        state.wire73 = state.wire73 | state.wire38;
        state.wire73 = state.wire156 ^ state.wire73;
        // wire29 absorbs wire73, and this updated wire29 drives the group below. wire156 = wire172
        // ^ (wire172 & ~wire29) equals wire172 & wire29.
        state.wire29 = state.wire73 ^ state.wire29;
        state.wire73 = state.wire71 & ~ state.wire29;
        state.wire73 = state.wire37 ^ state.wire73;
        state.wire73 = state.wire45 | state.wire73;
        state.wire156 = state.wire172 & ~ state.wire29;
        state.wire156 = state.wire172 ^ state.wire156;
        state.wire78 = state.wire156 & ~ state.wire45;
        state.wire182 = state.wire182 & state.wire29;
        state.wire182 = state.wire98 ^ state.wire182;
        state.wire182 = state.wire37 & state.wire182;
        state.wire27 = state.wire29 | state.wire71;
        state.wire27 = state.wire7 ^ state.wire27;
        state.wire27 = state.wire45 & ~ state.wire27;
        state.wire130 = state.wire29 & ~ state.wire130;
        state.wire130 = state.wire137 ^ state.wire130;
        state.wire137 = state.wire101 & ~ state.wire29;
        // wire37 ^ (wire29 | wire37) reduces to wire29 & ~wire37. Trace: wire29=1, wire37=0 gives
        // 0^1=1; wire37=1 gives 1^1=0.
        state.wire151 = state.wire29 | state.wire37;
        state.wire151 = state.wire37 ^ state.wire151;
        state.wire78 = state.wire151 ^ state.wire78;
        state.wire148 = state.wire151 ^ state.wire148;
        state.wire148 = state.wire53 & ~ state.wire148;
        state.wire148 = state.wire78 ^ state.wire148;
        state.wire151 = state.wire151 & ~ state.wire45;
        // wire78 = wire29 | wire7 is read twice as a mask, then overwritten on its third use by
        // wire45 & ~wire78, so that statement must remain the last read of this value.
        state.wire78 = state.wire29 | state.wire7;
        state.wire110 = state.wire45 & ~ state.wire78;
        state.wire110 = state.wire101 ^ state.wire110;
        state.wire110 = state.wire53 & state.wire110;
        state.wire13 = state.wire45 & ~ state.wire78;
        state.wire13 = state.wire137 ^ state.wire13;
        state.wire110 = state.wire13 ^ state.wire110;
        state.wire78 = state.wire45 & ~ state.wire78;
        state.wire78 = state.wire37 ^ state.wire78;
        state.wire78 = state.wire53 & ~ state.wire78;
        state.wire68 = state.wire29 | state.wire68;
        state.wire68 = state.wire71 ^ state.wire68;
        state.wire127 = state.wire68 ^ state.wire127;
        state.wire78 = state.wire127 ^ state.wire78;
        state.wire127 = state.wire175 ^ state.wire29;
        state.wire151 = state.wire127 ^ state.wire151;
        state.wire184 = state.wire184 & ~ state.wire29;
        state.wire184 = state.wire98 ^ state.wire184;
        state.wire184 = state.wire37 & ~ state.wire184;
        state.wire98 = state.wire94 & ~ state.wire29;
        state.wire98 = state.wire172 ^ state.wire98;
        state.wire102 = state.wire98 ^ state.wire102;
        state.wire102 = state.wire53 & state.wire102;
        state.wire73 = state.wire98 ^ state.wire73;
        state.wire94 = state.wire94 & ~ state.wire29;
        state.wire94 = state.wire45 & ~ state.wire94;
        state.wire94 = state.wire127 ^ state.wire94;
        state.wire111 = state.wire29 & state.wire111;
        state.wire111 = state.wire69 ^ state.wire111;
        state.wire69 = state.wire45 | state.wire29;
        state.wire102 = state.wire69 ^ state.wire102;
        state.wire57 = state.wire29 | state.wire57;
        state.wire57 = state.wire87 ^ state.wire57;
        state.wire57 = state.wire37 & state.wire57;
        state.wire57 = state.wire111 ^ state.wire57;
        state.wire87 = state.wire29 & state.wire87;
        state.wire87 = state.wire72 ^ state.wire87;
        state.wire87 = state.wire37 & ~ state.wire87;
        state.wire87 = state.wire130 ^ state.wire87;
        state.wire130 = state.wire172 & ~ state.wire29;
        state.wire130 = state.wire175 ^ state.wire130;
        state.wire130 = state.wire130 & ~ state.wire45;
        state.wire130 = state.wire156 ^ state.wire130;
        state.wire130 = state.wire53 & ~ state.wire130;
        state.wire147 = state.wire29 & state.wire147;
        state.wire147 = state.wire154 ^ state.wire147;
        state.wire184 = state.wire147 ^ state.wire184;
        state.wire104 = state.wire29 & ~ state.wire104;
        state.wire104 = state.wire139 ^ state.wire104;
        state.wire182 = state.wire104 ^ state.wire182;
        state.wire104 = state.wire71 & ~ state.wire29;
        state.wire104 = state.wire101 ^ state.wire104;
        state.wire104 = state.wire104 & ~ state.wire45;
        state.wire104 = state.wire127 ^ state.wire104;
        state.wire130 = state.wire104 ^ state.wire130;
        state.wire175 = state.wire29 | state.wire175;
        state.wire175 = state.wire71 ^ state.wire175;
        state.wire27 = state.wire175 ^ state.wire27;
        state.wire27 = state.wire53 & ~ state.wire27;
        state.wire27 = state.wire151 ^ state.wire27;
        // wire7 ^ (wire7 & ~wire29) reduces to wire7 & wire29, which is then cleared where wire45
        // is 1, XORed with wire29, gated by wire53 and folded with wire73.
        state.wire151 = state.wire7 & ~ state.wire29;
        state.wire151 = state.wire7 ^ state.wire151;
        state.wire151 = state.wire151 & ~ state.wire45;
        state.wire151 = state.wire29 ^ state.wire151;
        state.wire151 = state.wire53 & state.wire151;
        state.wire151 = state.wire73 ^ state.wire151;
        state.wire172 = state.wire172 & ~ state.wire29;
        state.wire172 = state.wire172 & state.wire45;
        state.wire172 = state.wire53 & ~ state.wire172;
        state.wire172 = state.wire94 ^ state.wire172;
        // wire94 is reused as wire108 & (wire93 & ~wire132) and feeds both wire185 and wire74,
        // whose XOR is finally folded into wire23.
        state.wire94 = state.wire93 & ~ state.wire132;
        state.wire94 = state.wire108 & state.wire94;
        state.wire185 = state.wire94 ^ state.wire185;
        state.wire185 = state.wire187 | state.wire185;
        state.wire185 = state.wire99 ^ state.wire185;
        state.wire185 = state.wire185 & ~ state.wire140;
        state.wire74 = state.wire94 ^ state.wire74;
        state.wire74 = state.wire187 | state.wire74;
        state.wire74 = state.wire85 ^ state.wire74;
        state.wire185 = state.wire74 ^ state.wire185;
        state.wire23 = state.wire185 ^ state.wire23;
        // Last write: wire91 still holds wire154 ^ wire5 as they stood when it was set, even
        // though both have been reassigned since, so the result is wire33 with those bits cleared.
        state.wire91 = state.wire33 & ~ state.wire91;
    }
}
