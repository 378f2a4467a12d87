/*
 * Runs a fixed straight-line boolean circuit over the words of a shared CipherState, so that every
 * bit position of a word is evaluated on its own as one lane of the circuit. The constructor
 * stores one CipherState, and each call to transform reads and overwrites fields of that object in
 * place. Many fields serve both as circuit inputs and as scratch words that are reused later, so
 * the order of statements is part of the result: moving a line changes which value a later line
 * reads. Finished terms are folded into destination words with XOR. Several of those freshly
 * updated words, such as slice121, slice29, slice61, slice63, slice53, slice105 and slice35, then
 * drive the next stretch of the circuit.
 */
package unnamed;

/**
 * One step of a bitsliced boolean circuit over the shared state words.
 */
final class BitsliceCipher implements BlockTransform {

    /**
     * The CipherState that transform reads and rewrites; it is the only field of this class, so
     * every effect of a call lands in that object.
     */
    private CipherState state;

    /**
     * Keeps a reference to the given state without copying it, so this instance and any other
     * holder of the object see the same words; no null check is made, so a null state fails at the
     * first field access inside transform.
     */
    BitsliceCipher(CipherState state) {
        this.state = state;
    }

    /**
     * Evaluates the circuit once, top to bottom, on the stored state; each statement replaces one
     * word with the bitwise AND, OR, XOR or AND-NOT of two words, so bits never mix across
     * positions, and on single bits a AND NOT b is 1 only for a=1, b=0.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // slice67 becomes (((slice67 AND NOT slice34) XOR slice139) OR slice105) XOR slice69,
        // using values on entry; for slice67=1100, slice34=1010, slice139=0001, slice105=0010 and
        // slice69=0000 the steps give 0100, 0101, 0111, 0111.
        state.slice67 = state.slice67 & (~ state.slice34);
        state.slice67 = state.slice139 ^ state.slice67;
        state.slice67 = state.slice105 | state.slice67;
        state.slice67 = state.slice69 ^ state.slice67;
        // The finished slice67 goes into slice64, and that new slice64 into slice45; slice45 is
        // read far below when combined with slice29 and slice53, so this XOR has to stay ahead of
        // those reads.
        state.slice64 = (state.slice67) ^ (state.slice64);
        state.slice45 = (state.slice64) ^ (state.slice45);
        // slice114 becomes ((slice2 OR slice114) XOR slice94 OR slice34) XOR slice152, all values
        // on entry; it feeds slice96 next, and slice114 is later reused as scratch.
        state.slice114 = (state.slice2) | (state.slice114);
        state.slice114 = (state.slice94) ^ (state.slice114);
        state.slice114 = (state.slice114) | (state.slice34);
        state.slice114 = (state.slice152) ^ (state.slice114);
        // slice96 becomes slice141 XOR (slice10 AND (slice114 XOR slice96)) and is folded into
        // slice43; slice10 is not rewritten until far below, so this reads its value on entry.
        state.slice96 = (state.slice114) ^ (state.slice96);
        state.slice96 = (state.slice10) & (state.slice96);
        state.slice96 = (state.slice141) ^ (state.slice96);
        state.slice43 = (state.slice96) ^ (state.slice43);
        // These two lines are the last reads of slice78 and slice116 as they stood on entry; both
        // words are overwritten right after, so the lines cannot move down.
        state.slice78 = (state.slice116) ^ (state.slice78);
        state.slice30 = (state.slice78) ^ (state.slice30);
        // slice78 now holds slice30 AND slice0, with slice30 just updated and slice0 still as on
        // entry; it is the common term of the masks built from slice62 and slice54 that follow.
        state.slice78 = (state.slice30) & (state.slice0);
        state.slice116 = (state.slice62) & (~ state.slice78);
        // slice96 and slice141 start from the same value slice62 AND slice78; slice141 is then
        // narrowed to slice54 AND NOT that value, while slice96 keeps it for a later XOR with
        // slice18.
        state.slice96 = (state.slice62) & (state.slice78);
        state.slice141 = (state.slice62) & (state.slice78);
        state.slice141 = (state.slice54) & (~ state.slice141);
        state.slice114 = (state.slice54) & (state.slice78);
        // slice152 is slice0 AND NOT (slice30 AND slice0), which equals slice0 AND NOT slice30;
        // slice0=1, slice30=0 gives 1 and slice0=1, slice30=1 gives 0.
        state.slice152 = (state.slice0) & (~ state.slice78);
        // The same term slice62 AND NOT slice152 is written into slice94, slice64, slice67 and
        // finally slice152 itself; the write to slice152 must come last, because the copies before
        // it read the earlier slice152.
        state.slice94 = (state.slice62) & (~ state.slice152);
        state.slice64 = (state.slice62) & (~ state.slice152);
        state.slice64 = (state.slice30) ^ (state.slice64);
        state.slice67 = (state.slice62) & (~ state.slice152);
        state.slice67 = (state.slice78) ^ (state.slice67);
        state.slice67 = (state.slice67) | (state.slice54);
        state.slice152 = (state.slice62) & (~ state.slice152);
        // slice69 and slice139 are built from slice30, slice160, slice163, slice108, slice38 and
        // slice6; slice69 is rebuilt next from slice160 and slice59, so its first value survives
        // only inside slice139.
        state.slice69 = (state.slice30) | (state.slice160);
        state.slice69 = (state.slice163) ^ (state.slice69);
        state.slice69 = (state.slice69) ^ (state.slice38);
        state.slice139 = (state.slice108) & (~ state.slice30);
        state.slice139 = (state.slice139) & (state.slice38);
        state.slice139 = (state.slice163) ^ (state.slice139);
        state.slice139 = (state.slice139) & (~ state.slice6);
        state.slice139 = (state.slice69) ^ (state.slice139);
        state.slice69 = (state.slice160) & (~ state.slice30);
        state.slice69 = (state.slice59) ^ (state.slice69);
        state.slice69 = (state.slice69) & (state.slice38);
        // slice97 is slice30 OR slice0; since x XOR (y AND NOT x) equals x OR y, slice87 ends as
        // slice54 AND NOT (slice30 OR slice0 OR slice62), so all three 0 and slice54=1 gives 1.
        state.slice97 = (state.slice30) | (state.slice0);
        state.slice87 = (state.slice62) & (~ state.slice97);
        state.slice87 = (state.slice97) ^ (state.slice87);
        state.slice87 = (state.slice54) & (~ state.slice87);
        // slice111 = slice30 XOR (slice62 AND slice97) is added into slice114 before slice111 is
        // narrowed by slice54; slice114 must read the unnarrowed value.
        state.slice111 = (state.slice62) & (state.slice97);
        state.slice111 = (state.slice30) ^ (state.slice111);
        state.slice114 = (state.slice111) ^ (state.slice114);
        state.slice114 = (state.slice38) | (state.slice114);
        state.slice111 = (state.slice54) & (state.slice111);
        // slice116 adds slice97 to slice62 AND NOT slice78, then slice97 becomes slice116 XOR
        // slice54; that slice97 is read once more in the slice116 chain below before slice97 is
        // reset to slice30 XOR slice0.
        state.slice162 = (state.slice97) | (state.slice54);
        state.slice116 = (state.slice97) ^ (state.slice116);
        state.slice97 = (state.slice116) ^ (state.slice54);
        // slice18 = slice30 AND NOT slice0 seeds slice152, slice130, slice96 and slice116; it is
        // narrowed to slice62 AND slice18 only after all of those reads.
        state.slice18 = (state.slice30) & (~ state.slice0);
        state.slice152 = (state.slice18) ^ (state.slice152);
        state.slice152 = (state.slice152) & (~ state.slice54);
        state.slice152 = (state.slice153) ^ (state.slice152);
        state.slice130 = (state.slice18) ^ (state.slice62);
        state.slice111 = (state.slice130) ^ (state.slice111);
        state.slice130 = (state.slice18) & (~ state.slice54);
        state.slice130 = (state.slice116) ^ (state.slice130);
        state.slice130 = (state.slice38) | (state.slice130);
        state.slice96 = (state.slice18) ^ (state.slice96);
        // slice116 ends as slice97 XOR ((slice96 XOR (slice54 AND NOT (slice78 XOR (slice62 AND
        // slice18)))) AND NOT slice38).
        state.slice116 = (state.slice62) & (state.slice18);
        state.slice116 = (state.slice78) ^ (state.slice116);
        state.slice116 = (state.slice54) & (~ state.slice116);
        state.slice116 = (state.slice96) ^ (state.slice116);
        state.slice116 = (state.slice116) & (~ state.slice38);
        state.slice116 = (state.slice97) ^ (state.slice116);
        state.slice18 = (state.slice62) & (state.slice18);
        // slice97 is reset to slice30 XOR slice0 and masks slice18, slice96 and slice99; slice96
        // restarts from slice62 AND slice97 here, after its previous value was consumed by
        // slice116.
        state.slice97 = (state.slice30) ^ (state.slice0);
        state.slice18 = (state.slice97) ^ (state.slice18);
        state.slice67 = (state.slice18) ^ (state.slice67);
        state.slice67 = (state.slice67) & (~ state.slice38);
        state.slice96 = (state.slice62) & (state.slice97);
        state.slice96 = (state.slice78) ^ (state.slice96);
        state.slice99 = (state.slice62) & (~ state.slice97);
        state.slice99 = (state.slice78) ^ (state.slice99);
        // Since (slice60 AND NOT slice30) XOR slice60 equals slice60 AND slice30 (slice60=1,
        // slice30=1 gives 0, then 1), slice78 becomes that AND slice38, then is XORed with
        // slice30, masked by NOT slice6, XORed with slice30 again and cleared out of slice14.
        state.slice78 = (state.slice60) & (~ state.slice30);
        state.slice78 = (state.slice60) ^ (state.slice78);
        state.slice78 = (state.slice78) & (state.slice38);
        state.slice78 = (state.slice30) ^ (state.slice78);
        state.slice78 = (state.slice78) & (~ state.slice6);
        state.slice78 = (state.slice30) ^ (state.slice78);
        state.slice78 = (state.slice14) & (~ state.slice78);
        // slice147 = slice0 AND NOT slice30, the same value slice152 briefly held above, is the
        // shared term for slice144, slice66 and slice99 below.
        state.slice147 = (state.slice0) & (~ state.slice30);
        state.slice144 = (state.slice62) & (state.slice147);
        state.slice66 = (state.slice54) & (~ state.slice144);
        state.slice66 = (state.slice64) ^ (state.slice66);
        state.slice66 = (state.slice38) | (state.slice66);
        state.slice66 = (state.slice111) ^ (state.slice66);
        // slice66 reads slice144 as slice62 AND slice147 first; only then is slice144 narrowed to
        // slice54 AND that value and XORed with slice99.
        state.slice144 = (state.slice54) & (state.slice144);
        state.slice144 = (state.slice99) ^ (state.slice144);
        state.slice99 = (state.slice62) & (state.slice147);
        state.slice99 = (state.slice97) ^ (state.slice99);
        state.slice141 = (state.slice99) ^ (state.slice141);
        state.slice141 = (state.slice38) | (state.slice141);
        // (slice62 AND slice147) XOR slice147 equals slice147 AND NOT slice62, so slice99 becomes
        // slice54 AND slice0 AND NOT slice30 AND NOT slice62 before slice18 is XORed in.
        state.slice99 = (state.slice62) & (state.slice147);
        state.slice99 = (state.slice147) ^ (state.slice99);
        state.slice99 = (state.slice54) & (state.slice99);
        state.slice99 = (state.slice18) ^ (state.slice99);
        // slice130 takes slice99, is masked by slice46, XORed with slice66 and folded into
        // slice121; the new slice121 is read at once by slice161, slice76 and slice130 and again
        // in several later blocks.
        state.slice130 = (state.slice99) ^ (state.slice130);
        state.slice130 = (state.slice46) & (state.slice130);
        state.slice130 = (state.slice66) ^ (state.slice130);
        state.slice121 = (state.slice130) ^ (state.slice121);
        state.slice161 = (state.slice121) | (state.slice161);
        // slice76 is cleared wherever slice121 is 1; slice76=1111 with slice121=0101 leaves 1010.
        state.slice76 = (state.slice76) & (~ state.slice121);
        state.slice130 = (state.slice121) | (state.slice157);
        state.slice66 = (state.slice54) & (state.slice147);
        state.slice66 = (state.slice153) ^ (state.slice66);
        state.slice66 = (state.slice66) & (~ state.slice38);
        state.slice66 = (state.slice144) ^ (state.slice66);
        state.slice66 = (state.slice46) & (~ state.slice66);
        state.slice66 = (state.slice116) ^ (state.slice66);
        // The slice66 result goes into slice9, and this block then builds its terms from the new
        // slice9 with slice134, slice115 and slice89; slice66 is immediately reused as slice9 AND
        // slice134.
        state.slice9 = (state.slice66) ^ (state.slice9);
        state.slice66 = (state.slice9) & (state.slice134);
        // slice116 and slice144 start from the same slice66 AND NOT slice115 and diverge later,
        // slice116 taking slice74 and slice144 taking slice151.
        state.slice116 = (state.slice66) & (~ state.slice115);
        state.slice144 = (state.slice66) & (~ state.slice115);
        state.slice137 = (state.slice66) ^ (state.slice137);
        // With slice66 now slice9 AND NOT slice134, (slice66 AND NOT slice115) XOR slice66 leaves
        // slice66 AND slice115 in slice153.
        state.slice66 = (state.slice9) & (~ state.slice134);
        state.slice153 = (state.slice66) & (~ state.slice115);
        state.slice153 = (state.slice66) ^ (state.slice153);
        // slice99 = slice66 XOR slice115 is used as the AND-NOT and the AND mask of slice89 for
        // slice18 and slice97; slice66 is narrowed by slice89 only after those reads.
        state.slice99 = (state.slice66) ^ (state.slice115);
        state.slice18 = (state.slice89) & (~ state.slice99);
        state.slice97 = (state.slice89) & (state.slice99);
        state.slice97 = (state.slice137) ^ (state.slice97);
        state.slice66 = (state.slice66) & (state.slice89);
        state.slice66 = (state.slice153) ^ (state.slice66);
        // slice153 is replaced by slice134 XOR slice9 only after slice66 has read its slice66 AND
        // slice115 value.
        state.slice153 = (state.slice134) ^ (state.slice9);
        state.slice137 = (state.slice153) & (~ state.slice89);
        state.slice151 = (state.slice153) ^ (state.slice151);
        state.slice111 = (state.slice89) & (state.slice151);
        state.slice64 = (state.slice89) & (~ state.slice151);
        state.slice64 = (state.slice9) ^ (state.slice64);
        // slice74 = slice134 OR slice9, and (slice134 OR slice9) AND NOT slice9 reduces to
        // slice134 AND NOT slice9 in slice124; slice134=1, slice9=1 gives 0.
        state.slice74 = (state.slice134) | (state.slice9);
        state.slice124 = (state.slice74) & (~ state.slice9);
        state.slice143 = (state.slice89) | (state.slice124);
        state.slice143 = (state.slice99) ^ (state.slice143);
        // slice124 reads slice164 AND slice89 before slice164 itself is narrowed to the same AND;
        // swapping the two would change nothing in slice164 but would lose the value slice124
        // needs.
        state.slice164 = (state.slice124) ^ (state.slice164);
        state.slice124 = (state.slice164) & (state.slice89);
        state.slice124 = (state.slice9) ^ (state.slice124);
        state.slice164 = (state.slice164) & (state.slice89);
        // slice116 adds slice74 to its earlier term and goes into slice164, then is rebuilt as
        // slice151 XOR (((slice9 AND NOT slice115) XOR slice134) AND NOT slice89).
        state.slice116 = (state.slice74) ^ (state.slice116);
        state.slice164 = (state.slice116) ^ (state.slice164);
        state.slice86 = (state.slice74) ^ (state.slice86);
        state.slice86 = (state.slice86) & (~ state.slice89);
        state.slice116 = (state.slice9) & (~ state.slice115);
        state.slice116 = (state.slice134) ^ (state.slice116);
        state.slice116 = (state.slice116) & (~ state.slice89);
        state.slice116 = (state.slice151) ^ (state.slice116);
        // slice151 is reused as slice134 AND NOT slice9 right after its last read above; it feeds
        // slice144, is narrowed by NOT slice115, XORed with slice9 and folded into slice158.
        state.slice151 = (state.slice134) & (~ state.slice9);
        state.slice144 = (state.slice151) ^ (state.slice144);
        state.slice18 = (state.slice144) ^ (state.slice18);
        state.slice144 = (state.slice151) & (~ state.slice115);
        state.slice144 = (state.slice74) ^ (state.slice144);
        state.slice111 = (state.slice144) ^ (state.slice111);
        state.slice137 = (state.slice144) ^ (state.slice137);
        state.slice151 = (state.slice151) & (~ state.slice115);
        state.slice151 = (state.slice9) ^ (state.slice151);
        state.slice158 = (state.slice151) ^ (state.slice158);
        // slice151 is rebuilt a third time as slice153 XOR (slice89 OR (slice9 XOR slice115)),
        // with slice153 holding slice134 XOR slice9.
        state.slice151 = (state.slice9) ^ (state.slice115);
        state.slice151 = (state.slice89) | (state.slice151);
        state.slice151 = (state.slice153) ^ (state.slice151);
        // slice94, still slice62 AND NOT slice152 from near the start, ends as slice96 XOR
        // (slice54 AND (slice147 XOR slice94)) and goes into slice67; slice94 is then reused for a
        // slice126, slice30, slice38, slice6 term.
        state.slice94 = (state.slice147) ^ (state.slice94);
        state.slice94 = (state.slice54) & (state.slice94);
        state.slice94 = (state.slice96) ^ (state.slice94);
        state.slice67 = (state.slice94) ^ (state.slice67);
        state.slice94 = (state.slice126) ^ (state.slice30);
        state.slice94 = (state.slice94) & (~ state.slice38);
        state.slice94 = (state.slice126) ^ (state.slice94);
        state.slice94 = (state.slice6) | (state.slice94);
        // slice126 is reused as slice60 AND NOT slice30 after its value on entry was last read
        // just above; it feeds slice65 and slice96.
        state.slice126 = (state.slice60) & (~ state.slice30);
        state.slice65 = (state.slice126) ^ (state.slice65);
        state.slice65 = (state.slice6) | (state.slice65);
        // slice96 chains slice126, slice163, slice6, slice14, slice139 and finally slice33; that
        // result controls the following block, where slice41, slice57 and slice3 are combined with
        // it.
        state.slice96 = (state.slice126) & (state.slice38);
        state.slice96 = (state.slice163) ^ (state.slice96);
        state.slice96 = (state.slice6) | (state.slice96);
        state.slice96 = (state.slice126) ^ (state.slice96);
        state.slice96 = (state.slice14) & (state.slice96);
        state.slice96 = (state.slice139) ^ (state.slice96);
        state.slice96 = (state.slice96) ^ (state.slice33);
        // slice164 is cleared where the new slice96 is 1 and XORed with slice137, then slice137 is
        // reused as slice96 AND NOT slice41.
        state.slice164 = (state.slice164) & (~ state.slice96);
        state.slice164 = (state.slice137) ^ (state.slice164);
        state.slice137 = (state.slice96) & (~ state.slice41);
        // slice139 must read slice137 before slice137 is XORed with slice57; that new slice137
        // goes into slice13 and is then replaced by slice41 OR slice96.
        state.slice139 = (state.slice57) & (state.slice137);
        state.slice137 = (state.slice137) ^ (state.slice57);
        state.slice13 = (state.slice137) ^ (state.slice13);
        state.slice158 = (state.slice158) | (state.slice96);
        state.slice137 = (state.slice41) | (state.slice96);
        // slice57 AND NOT (slice41 OR slice96), XORed with slice96, equals slice96 OR (slice57 AND
        // NOT slice41); slice126 then keeps it only where slice3 is 1.
        state.slice126 = (state.slice57) & (~ state.slice137);
        state.slice126 = (state.slice96) ^ (state.slice126);
        state.slice126 = (state.slice126) & (state.slice3);
        state.slice163 = (state.slice57) & (state.slice137);
        state.slice147 = (state.slice57) & (~ state.slice137);
        state.slice153 = (state.slice3) & (~ state.slice147);
        state.slice153 = (state.slice128) ^ (state.slice153);
        // Because slice137 is slice41 OR slice96 here, slice137 AND NOT slice96 reduces to slice41
        // AND NOT slice96.
        state.slice128 = (state.slice137) & (~ state.slice96);
        state.slice144 = (state.slice137) ^ (state.slice57);
        state.slice74 = (state.slice3) | (state.slice144);
        // slice131 is reused as slice96 AND slice41 once its value on entry, XORed with slice137,
        // has been added into slice126; slice100 is the three-input XOR slice131 XOR slice57 XOR
        // slice3, so bits 1, 1, 1 give 1.
        state.slice131 = (state.slice137) ^ (state.slice131);
        state.slice126 = (state.slice131) ^ (state.slice126);
        state.slice131 = (state.slice96) & (state.slice41);
        state.slice99 = (state.slice3) | (state.slice131);
        state.slice100 = (state.slice131) ^ (state.slice57);
        state.slice100 = (state.slice100) ^ (state.slice3);
        // slice138 = slice96 AND NOT slice131 reduces to slice96 AND NOT slice41; it feeds
        // slice139, slice72 and slice150 before slice138 is reused as slice3 AND NOT slice150.
        state.slice138 = (state.slice96) & (~ state.slice131);
        state.slice139 = (state.slice138) ^ (state.slice139);
        state.slice72 = (state.slice138) ^ (state.slice72);
        state.slice72 = (state.slice3) | (state.slice72);
        state.slice72 = (state.slice57) ^ (state.slice72);
        state.slice150 = (state.slice138) ^ (state.slice150);
        state.slice138 = (state.slice3) & (~ state.slice150);
        // slice106 = slice41 XOR slice96 serves as both AND and AND-NOT mask on slice57; slice150
        // is rebuilt from slice57 AND slice106 only after slice155 has read the earlier slice150.
        state.slice106 = (state.slice41) ^ (state.slice96);
        state.slice163 = (state.slice106) ^ (state.slice163);
        state.slice163 = (state.slice3) | (state.slice163);
        state.slice155 = (state.slice57) & (state.slice106);
        state.slice155 = (state.slice131) ^ (state.slice155);
        state.slice155 = (state.slice155) & (~ state.slice3);
        state.slice155 = (state.slice150) ^ (state.slice155);
        state.slice150 = (state.slice57) & (state.slice106);
        state.slice150 = (state.slice128) ^ (state.slice150);
        state.slice150 = (state.slice3) & (~ state.slice150);
        state.slice106 = (state.slice57) & (~ state.slice106);
        state.slice106 = (state.slice137) ^ (state.slice106);
        state.slice106 = (state.slice3) | (state.slice106);
        state.slice106 = (state.slice147) ^ (state.slice106);
        // slice96 goes into slice79, and the new slice79 into both slice163 and slice127.
        state.slice79 = (state.slice96) ^ (state.slice79);
        state.slice163 = (state.slice79) ^ (state.slice163);
        state.slice127 = (state.slice79) ^ (state.slice127);
        // Several words are closed off against the new slice96: each is masked with NOT slice96 or
        // ORed with slice96, then XORed with an earlier term, so slice18 becomes slice97 XOR
        // (slice18 AND NOT slice96).
        state.slice124 = (state.slice96) | (state.slice124);
        state.slice124 = (state.slice66) ^ (state.slice124);
        state.slice66 = (state.slice3) & (~ state.slice96);
        state.slice66 = (state.slice139) ^ (state.slice66);
        state.slice18 = (state.slice18) & (~ state.slice96);
        state.slice18 = (state.slice97) ^ (state.slice18);
        state.slice64 = (state.slice64) & (~ state.slice96);
        state.slice64 = (state.slice151) ^ (state.slice64);
        // (slice57 AND NOT slice96) XOR slice96 equals slice96 OR slice57, so slice96=0, slice57=1
        // gives 1; slice150 takes it before slice151 is ORed with slice3.
        state.slice151 = (state.slice57) & (~ state.slice96);
        state.slice151 = (state.slice96) ^ (state.slice151);
        state.slice150 = (state.slice151) ^ (state.slice150);
        state.slice151 = (state.slice3) | (state.slice151);
        state.slice111 = (state.slice111) & (~ state.slice96);
        state.slice111 = (state.slice116) ^ (state.slice111);
        state.slice86 = (state.slice96) | (state.slice86);
        state.slice86 = (state.slice143) ^ (state.slice86);
        // slice143 = slice59 XOR (slice75 AND NOT slice30) feeds slice59 (masked by slice38) and
        // slice71; slice143 is then reused from slice108 and slice160, and slice59 combines the
        // two.
        state.slice143 = (state.slice75) & (~ state.slice30);
        state.slice143 = (state.slice59) ^ (state.slice143);
        state.slice59 = (state.slice143) & (state.slice38);
        state.slice71 = (state.slice143) ^ (state.slice71);
        state.slice143 = (state.slice108) & (~ state.slice30);
        state.slice143 = (state.slice160) ^ (state.slice143);
        state.slice59 = (state.slice143) ^ (state.slice59);
        state.slice59 = (state.slice6) | (state.slice59);
        // slice75 becomes slice38 AND (slice108 XOR (slice75 AND NOT slice30)), and slice160 is
        // reused as slice30 XOR slice62 right after its last read above.
        state.slice75 = (state.slice75) & (~ state.slice30);
        state.slice75 = (state.slice108) ^ (state.slice75);
        state.slice75 = (state.slice75) & (state.slice38);
        state.slice160 = (state.slice30) ^ (state.slice62);
        state.slice162 = (state.slice160) ^ (state.slice162);
        state.slice141 = (state.slice162) ^ (state.slice141);
        // slice87, still slice54 AND NOT (slice30 OR slice0 OR slice62), takes slice160 and joins
        // slice114; the sum is cleared where slice46 is 1, XORed with slice67 and folded into
        // slice11.
        state.slice87 = (state.slice160) ^ (state.slice87);
        state.slice114 = (state.slice87) ^ (state.slice114);
        state.slice114 = (state.slice46) & (~ state.slice114);
        state.slice114 = (state.slice67) ^ (state.slice114);
        state.slice11 = (state.slice114) ^ (state.slice11);
        // slice114 and slice75 both start from slice30 OR slice60 but take different XORs, slice92
        // and slice22; slice69 and slice75 read the slice92 form before slice75 is rebuilt.
        state.slice114 = (state.slice30) | (state.slice60);
        state.slice114 = (state.slice92) ^ (state.slice114);
        state.slice69 = (state.slice114) ^ (state.slice69);
        state.slice75 = (state.slice114) ^ (state.slice75);
        state.slice59 = (state.slice75) ^ (state.slice59);
        state.slice75 = (state.slice30) | (state.slice60);
        state.slice75 = (state.slice22) ^ (state.slice75);
        state.slice75 = (state.slice75) & (~ state.slice38);
        state.slice75 = (state.slice6) | (state.slice75);
        state.slice75 = (state.slice69) ^ (state.slice75);
        state.slice75 = (state.slice14) & (~ state.slice75);
        // slice69 = slice143 XOR (slice38 AND (slice30 OR slice108)) goes into slice94, then
        // slice78 and finally slice29, which drives the block that follows.
        state.slice69 = (state.slice30) | (state.slice108);
        state.slice69 = (state.slice38) & (state.slice69);
        state.slice69 = (state.slice143) ^ (state.slice69);
        state.slice94 = (state.slice69) ^ (state.slice94);
        state.slice78 = (state.slice94) ^ (state.slice78);
        state.slice29 = (state.slice78) ^ (state.slice29);
        // slice78 is reused as slice45 XOR the new slice29; slice73 is read once more before it
        // becomes slice95 AND NOT slice121, and slice95 then takes the opposite half, slice121 AND
        // NOT slice95, from the same input.
        state.slice78 = (state.slice45) ^ (state.slice29);
        state.slice95 = (state.slice29) | (state.slice95);
        state.slice95 = (state.slice73) ^ (state.slice95);
        state.slice73 = (state.slice95) & (~ state.slice121);
        state.slice95 = (state.slice121) & (~ state.slice95);
        // slice113 = slice110 XOR (slice113 AND NOT slice29) is added to both halves; one half
        // goes into slice34 and the other, through slice95, into slice149.
        state.slice113 = (state.slice113) & (~ state.slice29);
        state.slice113 = (state.slice110) ^ (state.slice113);
        state.slice73 = (state.slice113) ^ (state.slice73);
        state.slice34 = (state.slice73) ^ (state.slice34);
        state.slice95 = (state.slice113) ^ (state.slice95);
        state.slice149 = (state.slice95) ^ (state.slice149);
        // slice145 is split the same way: slice85 = slice145 AND NOT slice121 and slice145 =
        // slice121 AND NOT slice145, and each then takes slice107 before going into slice62 and
        // slice52.
        state.slice145 = (state.slice145) & (~ state.slice29);
        state.slice145 = (state.slice85) ^ (state.slice145);
        state.slice85 = (state.slice145) & (~ state.slice121);
        state.slice145 = (state.slice121) & (~ state.slice145);
        // slice95 becomes slice45 AND NOT slice29, and slice113 and slice73 both get slice95 AND
        // NOT slice37.
        state.slice95 = (state.slice45) & (~ state.slice29);
        state.slice113 = (state.slice95) & (~ state.slice37);
        state.slice73 = (state.slice95) & (~ state.slice37);
        // slice110 = slice45 AND slice29, so slice94 = slice29 AND NOT slice110 reduces to slice29
        // AND NOT slice45, and (slice29 OR slice45) AND NOT slice29 reduces to slice45 AND NOT
        // slice29; slice29=1, slice45=0 gives slice94=1, slice143=0.
        state.slice110 = (state.slice45) & (state.slice29);
        state.slice94 = (state.slice29) & (~ state.slice110);
        state.slice69 = (state.slice37) | (state.slice94);
        state.slice143 = (state.slice29) | (state.slice45);
        state.slice143 = (state.slice143) & (~ state.slice29);
        state.slice107 = (state.slice29) | (state.slice107);
        state.slice107 = (state.slice120) ^ (state.slice107);
        state.slice85 = (state.slice107) ^ (state.slice85);
        state.slice62 = (state.slice85) ^ (state.slice62);
        state.slice145 = (state.slice107) ^ (state.slice145);
        state.slice52 = (state.slice145) ^ (state.slice52);
        // slice145 is reused as slice29 AND NOT slice45, the value slice94 also holds, after its
        // last read just above.
        state.slice145 = (state.slice29) & (~ state.slice45);
        // slice122 takes slice30 and feeds slice68, which after slice38, slice152, slice46 and
        // slice141 goes into slice61; the new slice61 drives a block built with slice15, slice31,
        // slice23 and slice7.
        state.slice122 = (state.slice30) ^ (state.slice122);
        state.slice68 = (state.slice122) ^ (state.slice68);
        state.slice68 = (state.slice68) & (~ state.slice38);
        state.slice68 = (state.slice152) ^ (state.slice68);
        state.slice68 = (state.slice46) & (state.slice68);
        state.slice68 = (state.slice141) ^ (state.slice68);
        state.slice61 = (state.slice68) ^ (state.slice61);
        // slice68 is reused as slice31 OR slice61; slice141 and slice152 both start as slice15 AND
        // NOT slice61, and slice122 becomes slice31 AND NOT (slice15 AND slice61).
        state.slice68 = (state.slice31) | (state.slice61);
        state.slice141 = (state.slice15) & (~ state.slice61);
        state.slice152 = (state.slice15) & (~ state.slice61);
        state.slice122 = (state.slice15) & (state.slice61);
        state.slice122 = (state.slice31) & (~ state.slice122);
        state.slice133 = (state.slice61) ^ (state.slice133);
        // slice107 = slice61 AND NOT slice23, so slice120 = slice61 AND NOT slice107 equals
        // slice61 AND slice23, and (slice15 AND NOT slice107) XOR slice107 equals slice107 OR
        // slice15 in slice92.
        state.slice107 = (state.slice61) & (~ state.slice23);
        state.slice85 = (state.slice15) & (state.slice107);
        state.slice120 = (state.slice61) & (~ state.slice107);
        state.slice114 = (state.slice31) & (~ state.slice120);
        state.slice92 = (state.slice15) & (~ state.slice107);
        state.slice92 = (state.slice107) ^ (state.slice92);
        // slice67 = slice61 AND slice23, the same value as slice120; slice87 = slice67 XOR slice15
        // is added to slice68 before slice87 is narrowed by slice31.
        state.slice67 = (state.slice61) & (state.slice23);
        state.slice87 = (state.slice67) ^ (state.slice15);
        state.slice68 = (state.slice87) ^ (state.slice68);
        state.slice87 = (state.slice87) & (state.slice31);
        // slice162 becomes slice7 AND NOT (((slice15 AND NOT slice61) AND slice31) XOR slice140),
        // reading slice140 as it stood on entry before slice140 is reused.
        state.slice160 = (state.slice15) & (state.slice61);
        state.slice162 = (state.slice15) & (~ state.slice61);
        state.slice162 = (state.slice162) & (state.slice31);
        state.slice162 = (state.slice140) ^ (state.slice162);
        state.slice162 = (state.slice7) & (~ state.slice162);
        state.slice140 = (state.slice15) & (~ state.slice61);
        state.slice140 = (state.slice107) ^ (state.slice140);
        // slice107 is reused as (slice15 AND slice61) XOR slice67; (slice107 AND NOT slice31) XOR
        // slice107 equals slice107 AND slice31, so slice97 becomes slice39 OR (slice7 AND slice107
        // AND slice31).
        state.slice107 = (state.slice15) & (state.slice61);
        state.slice107 = (state.slice67) ^ (state.slice107);
        state.slice116 = (state.slice107) & (state.slice31);
        state.slice97 = (state.slice107) & (~ state.slice31);
        state.slice97 = (state.slice107) ^ (state.slice97);
        state.slice97 = (state.slice7) & (state.slice97);
        state.slice97 = (state.slice39) | (state.slice97);
        // slice107 is reset to slice15 AND slice61; slice116 and slice97 above have already taken
        // the previous slice107.
        state.slice107 = (state.slice15) & (state.slice61);
        // slice139 = slice7 AND (slice133 XOR (slice31 AND (slice67 XOR (slice15 AND NOT
        // slice61)))), where slice133 is still slice61 XOR its value on entry, before slice133
        // becomes slice23 XOR slice61.
        state.slice139 = (state.slice15) & (~ state.slice61);
        state.slice139 = (state.slice67) ^ (state.slice139);
        state.slice139 = (state.slice139) & (state.slice31);
        state.slice139 = (state.slice133) ^ (state.slice139);
        state.slice139 = (state.slice7) & (state.slice139);
        // With slice133 = slice23 XOR slice61, slice107 becomes slice140 XOR ((slice133 XOR
        // (slice15 AND slice61)) AND NOT slice31), and slice67 is reused as slice15 AND slice31
        // AND NOT slice133.
        state.slice133 = (state.slice23) ^ (state.slice61);
        state.slice107 = (state.slice133) ^ (state.slice107);
        state.slice107 = (state.slice107) & (~ state.slice31);
        state.slice107 = (state.slice140) ^ (state.slice107);
        state.slice67 = (state.slice15) & (~ state.slice133);
        state.slice67 = (state.slice67) & (state.slice31);
        // slice141 (slice15 AND NOT slice61) takes slice133 and slice116, is masked by slice7 and
        // XORed with slice68; this slice116 later joins slice68 on its way into slice50.
        state.slice141 = (state.slice133) ^ (state.slice141);
        state.slice116 = (state.slice141) ^ (state.slice116);
        state.slice116 = (state.slice7) & (state.slice116);
        state.slice116 = (state.slice68) ^ (state.slice116);
        // slice87 takes slice133 and goes into slice136; then slice87 is reused as slice61 AND NOT
        // slice110 and slice133 as slice23 AND NOT slice61.
        state.slice87 = (state.slice133) ^ (state.slice87);
        state.slice136 = (state.slice87) ^ (state.slice136);
        state.slice87 = (state.slice61) & (~ state.slice110);
        state.slice133 = (state.slice23) & (~ state.slice61);
        // slice68 = slice7 AND (slice140 XOR (slice31 AND NOT slice133)) joins slice140 rebuilt
        // from slice120 and slice152; the sum is cleared where slice39 is 1, XORed with slice116
        // and folded into slice50.
        state.slice68 = (state.slice31) & (~ state.slice133);
        state.slice68 = (state.slice140) ^ (state.slice68);
        state.slice68 = (state.slice7) & (state.slice68);
        state.slice152 = (state.slice133) ^ (state.slice152);
        state.slice140 = (state.slice31) & (~ state.slice152);
        state.slice140 = (state.slice120) ^ (state.slice140);
        state.slice68 = (state.slice140) ^ (state.slice68);
        state.slice68 = (state.slice68) & (~ state.slice39);
        state.slice68 = (state.slice116) ^ (state.slice68);
        state.slice50 = (state.slice68) ^ (state.slice50);
        // slice152 becomes slice92 XOR (slice31 AND NOT slice152) to finish slice162, then is
        // reused as slice133 OR slice61 for slice160, slice122 and slice85.
        state.slice152 = (state.slice31) & (~ state.slice152);
        state.slice152 = (state.slice92) ^ (state.slice152);
        state.slice162 = (state.slice152) ^ (state.slice162);
        state.slice152 = (state.slice133) | (state.slice61);
        state.slice160 = (state.slice152) ^ (state.slice160);
        state.slice122 = (state.slice160) ^ (state.slice122);
        // slice122 is gated by slice7, XORed with slice114, ORed with slice39 (setting each bit
        // where slice39 is 1) and then XORed with slice136 and slice28.
        state.slice122 = (state.slice7) & (state.slice122);
        state.slice122 = (state.slice114) ^ (state.slice122);
        state.slice122 = (state.slice122) | (state.slice39);
        state.slice122 = (state.slice136) ^ (state.slice122);
        state.slice122 = (state.slice122) ^ (state.slice28);
        // slice85 and slice67 collect the slice133 OR slice61 term; slice139 is cleared where
        // slice39 is 1, XORed with slice162 and folded into slice54, so reads of slice54 above saw
        // its value on entry and later reads see this one.
        state.slice85 = (state.slice152) ^ (state.slice85);
        state.slice67 = (state.slice85) ^ (state.slice67);
        state.slice139 = (state.slice67) ^ (state.slice139);
        state.slice139 = (state.slice139) & (~ state.slice39);
        state.slice139 = (state.slice162) ^ (state.slice139);
        state.slice54 = (state.slice139) ^ (state.slice54);
        // (slice15 AND slice133) XOR slice133 is slice133 AND NOT slice15; with slice133=1,
        // slice15=0 that is 1, so slice7 AND NOT it is 0 whatever slice7 is, before slice107 is
        // XORed in and the result goes to slice97 and slice32.
        state.slice139 = (state.slice15) & (state.slice133);
        state.slice139 = (state.slice133) ^ (state.slice139);
        state.slice139 = (state.slice7) & (~ state.slice139);
        state.slice139 = (state.slice107) ^ (state.slice139);
        state.slice97 = (state.slice139) ^ (state.slice97);
        state.slice32 = (state.slice97) ^ (state.slice32);
        // slice108 = slice71 XOR (slice6 OR (slice38 AND (slice60 XOR (slice108 AND NOT
        // slice30)))) joins slice75 and goes into slice55; the new slice55 clears bits of slice48,
        // and slice91 becomes slice55 AND NOT slice91.
        state.slice108 = (state.slice108) & (~ state.slice30);
        state.slice108 = (state.slice60) ^ (state.slice108);
        state.slice108 = (state.slice108) & (state.slice38);
        state.slice108 = (state.slice6) | (state.slice108);
        state.slice108 = (state.slice71) ^ (state.slice108);
        state.slice75 = (state.slice108) ^ (state.slice75);
        state.slice55 = (state.slice75) ^ (state.slice55);
        state.slice48 = (state.slice48) & (~ state.slice55);
        state.slice91 = (state.slice55) & (~ state.slice91);
        // slice75 is reused as slice38 AND NOT (slice30 OR slice60); with slice65, slice14 and
        // slice59 it goes into slice51, which with slice5, slice27 and slice121 drives the next
        // block.
        state.slice75 = (state.slice30) | (state.slice60);
        state.slice75 = (state.slice38) & (~ state.slice75);
        state.slice65 = (state.slice75) ^ (state.slice65);
        state.slice65 = (state.slice14) & (state.slice65);
        state.slice65 = (state.slice59) ^ (state.slice65);
        state.slice51 = (state.slice65) ^ (state.slice51);
        state.slice142 = (state.slice51) ^ (state.slice142);
        // slice59 ends as slice121 OR slice27 OR slice5 OR slice51, and slice65 as slice27 OR
        // slice5 OR slice51.
        state.slice65 = (state.slice5) | (state.slice51);
        state.slice59 = (state.slice27) | (state.slice65);
        state.slice59 = (state.slice121) | (state.slice59);
        state.slice65 = (state.slice27) | (state.slice65);
        // slice75 = slice51 AND NOT slice5 seeds slice108, slice71 and the three-input XOR slice97
        // = slice75 XOR slice27 XOR slice121.
        state.slice75 = (state.slice51) & (~ state.slice5);
        state.slice108 = (state.slice75) & (~ state.slice27);
        state.slice71 = (state.slice75) & (~ state.slice121);
        state.slice97 = (state.slice75) ^ (state.slice27);
        state.slice97 = (state.slice97) ^ (state.slice121);
        // slice51 AND NOT (slice51 AND NOT slice5) reduces to slice51 AND slice5; slice107,
        // slice133 and slice65 each combine it with slice121 and one other word.
        state.slice139 = (state.slice51) & (~ state.slice75);
        state.slice107 = (state.slice121) | (state.slice139);
        state.slice107 = (state.slice51) ^ (state.slice107);
        state.slice133 = (state.slice139) ^ (state.slice27);
        state.slice133 = (state.slice133) & (~ state.slice121);
        state.slice133 = (state.slice157) ^ (state.slice133);
        state.slice65 = (state.slice139) ^ (state.slice65);
        state.slice65 = (state.slice65) & (~ state.slice121);
        state.slice65 = (state.slice51) ^ (state.slice65);
        // slice157 is reused as slice27 OR slice75 after slice133 made its last read of its value
        // on entry; the OR goes into slice76, which was earlier cleared where slice121 was 1.
        state.slice139 = (state.slice75) & (~ state.slice27);
        state.slice157 = (state.slice27) | (state.slice75);
        state.slice76 = (state.slice157) ^ (state.slice76);
        // slice157 is reused again as slice51 AND NOT slice27; slice67 = slice5 XOR slice51, and
        // slice67 AND NOT slice27 is computed twice, once XORed with slice162 for slice161 and
        // once with slice75.
        state.slice157 = (state.slice51) & (~ state.slice27);
        state.slice162 = (state.slice51) & (state.slice5);
        state.slice67 = (state.slice5) ^ (state.slice51);
        state.slice85 = (state.slice67) & (~ state.slice27);
        state.slice85 = (state.slice162) ^ (state.slice85);
        state.slice161 = (state.slice85) ^ (state.slice161);
        state.slice85 = (state.slice67) & (~ state.slice27);
        state.slice85 = (state.slice75) ^ (state.slice85);
        state.slice157 = (state.slice67) ^ (state.slice157);
        state.slice157 = (state.slice121) | (state.slice157);
        // slice75 becomes slice5 AND NOT slice51, the mirror of its earlier value; slice27 OR
        // slice75 is built twice, XORed once with slice67 for slice157 and once with slice5 for
        // slice152 and slice71.
        state.slice75 = (state.slice5) & (~ state.slice51);
        state.slice162 = (state.slice27) | (state.slice75);
        state.slice162 = (state.slice67) ^ (state.slice162);
        state.slice157 = (state.slice162) ^ (state.slice157);
        state.slice162 = (state.slice27) | (state.slice75);
        state.slice162 = (state.slice5) ^ (state.slice162);
        state.slice152 = (state.slice121) | (state.slice162);
        state.slice71 = (state.slice162) ^ (state.slice71);
        // slice75 OR slice51 reduces to slice5 OR slice51; slice136 is rebuilt three times from
        // slice162 AND NOT slice27, and each copy is consumed before the next rebuild.
        state.slice162 = (state.slice75) | (state.slice51);
        state.slice136 = (state.slice162) & (~ state.slice27);
        state.slice130 = (state.slice136) ^ (state.slice130);
        state.slice59 = (state.slice136) ^ (state.slice59);
        state.slice136 = (state.slice162) & (~ state.slice27);
        state.slice136 = (state.slice51) ^ (state.slice136);
        state.slice152 = (state.slice136) ^ (state.slice152);
        state.slice136 = (state.slice162) & (~ state.slice27);
        state.slice136 = (state.slice67) ^ (state.slice136);
        state.slice136 = (state.slice121) | (state.slice136);
        state.slice139 = (state.slice162) ^ (state.slice139);
        state.slice136 = (state.slice139) ^ (state.slice136);
        // slice139 becomes slice142 XOR (slice121 OR (slice67 XOR (slice75 AND NOT slice27)));
        // slice108 ends as slice75 XOR slice108 XOR slice121, with slice108 still holding the AND
        // NOT built from the earlier slice75.
        state.slice139 = (state.slice75) & (~ state.slice27);
        state.slice139 = (state.slice67) ^ (state.slice139);
        state.slice139 = (state.slice121) | (state.slice139);
        state.slice139 = (state.slice142) ^ (state.slice139);
        state.slice108 = (state.slice75) ^ (state.slice108);
        state.slice108 = (state.slice108) ^ (state.slice121);
        // A separate chain starts from values on entry: slice1 = slice17 AND NOT slice1, slice25 =
        // slice33 AND NOT (slice1 AND NOT slice25), and slice80 = slice103 XOR ((slice25 XOR
        // slice80) OR slice63), folded into slice12.
        state.slice1 = (state.slice17) & (~ state.slice1);
        state.slice25 = (state.slice1) & (~ state.slice25);
        state.slice25 = (state.slice33) & (~ state.slice25);
        state.slice80 = (state.slice25) ^ (state.slice80);
        state.slice80 = (state.slice80) | (state.slice63);
        state.slice80 = (state.slice103) ^ (state.slice80);
        state.slice12 = (state.slice80) ^ (state.slice12);
        // The new slice12 is combined with slice4, slice101, slice112, slice146, slice20 and
        // slice36; slice80 here reads slice101 before slice101 is rewritten further down.
        state.slice80 = (state.slice12) & (~ state.slice101);
        state.slice80 = (state.slice80) & (~ state.slice36);
        // slice103 and slice1 both start from slice12 AND slice4 and differ only in the word XORed
        // in, slice20 or slice70.
        state.slice103 = (state.slice12) & (state.slice4);
        state.slice103 = (state.slice20) ^ (state.slice103);
        state.slice25 = (state.slice4) ^ (state.slice12);
        // (slice12 AND NOT slice112) XOR slice112 equals slice112 OR slice12, then slice36 is ORed
        // in; slice112=0, slice12=1, slice36=0 gives 1.
        state.slice33 = (state.slice12) & (~ state.slice112);
        state.slice33 = (state.slice112) ^ (state.slice33);
        state.slice33 = (state.slice33) | (state.slice36);
        state.slice1 = (state.slice12) & (state.slice4);
        state.slice1 = (state.slice70) ^ (state.slice1);
        // slice70, slice1 and slice129 read slice146 as it stood on entry; slice146 is overwritten
        // with slice12 AND slice146 only after those reads.
        state.slice70 = (state.slice12) & (~ state.slice146);
        state.slice70 = (state.slice112) ^ (state.slice70);
        // slice17 = slice25 XOR (slice70 OR slice36); slice70 is widened with slice36, XORed with
        // slice1 and ORed with slice28 before slice104 is added.
        state.slice17 = (state.slice70) | (state.slice36);
        state.slice17 = (state.slice25) ^ (state.slice17);
        state.slice70 = (state.slice70) | (state.slice36);
        state.slice70 = (state.slice1) ^ (state.slice70);
        state.slice70 = (state.slice28) | (state.slice70);
        state.slice1 = (state.slice12) & (~ state.slice20);
        state.slice1 = (state.slice98) ^ (state.slice1);
        state.slice33 = (state.slice1) ^ (state.slice33);
        // slice104 = slice36 OR (slice12 AND slice104), XORed with slice146 XOR (slice12 AND NOT
        // slice4), and then added into slice70.
        state.slice104 = (state.slice12) & (state.slice104);
        state.slice104 = (state.slice36) | (state.slice104);
        state.slice1 = (state.slice12) & (~ state.slice4);
        state.slice1 = (state.slice146) ^ (state.slice1);
        state.slice104 = (state.slice1) ^ (state.slice104);
        state.slice70 = (state.slice104) ^ (state.slice70);
        // slice129 = slice101 XOR (slice12 AND NOT slice129) goes into slice80, then slice129 is
        // rebuilt from slice12 AND NOT slice146 with NOT slice36, slice103, NOT slice28 and
        // slice17.
        state.slice129 = (state.slice12) & (~ state.slice129);
        state.slice129 = (state.slice101) ^ (state.slice129);
        state.slice80 = (state.slice129) ^ (state.slice80);
        state.slice129 = (state.slice12) & (~ state.slice146);
        state.slice129 = (state.slice129) & (~ state.slice36);
        state.slice129 = (state.slice103) ^ (state.slice129);
        state.slice129 = (state.slice129) & (~ state.slice28);
        state.slice129 = (state.slice17) ^ (state.slice129);
        // slice146 becomes slice112 XOR (slice12 AND slice146) and feeds slice77, which with
        // slice28 and slice33 gives the word slice58 masks next.
        state.slice146 = (state.slice12) & (state.slice146);
        state.slice146 = (state.slice112) ^ (state.slice146);
        state.slice77 = (state.slice146) ^ (state.slice77);
        state.slice77 = (state.slice28) | (state.slice77);
        state.slice77 = (state.slice33) ^ (state.slice77);
        // slice33 = slice70 XOR (slice58 AND NOT slice77) goes into slice63; the new slice63, with
        // slice31, slice39, slice55 and slice47, drives the long block that follows.
        state.slice33 = (state.slice58) & (~ state.slice77);
        state.slice33 = (state.slice70) ^ (state.slice33);
        state.slice63 = (state.slice33) ^ (state.slice63);
        // slice31 is split by slice63: slice33 = slice31 AND NOT slice63, and slice101 = slice31
        // AND NOT slice33, which equals slice31 AND slice63; each half is combined with slice39
        // and gated by slice55.
        state.slice33 = (state.slice31) & (~ state.slice63);
        state.slice112 = (state.slice39) & (~ state.slice33);
        state.slice17 = (state.slice33) ^ (state.slice39);
        state.slice17 = (state.slice17) & (~ state.slice55);
        state.slice103 = (state.slice39) & (state.slice33);
        state.slice103 = (state.slice103) & (~ state.slice55);
        state.slice103 = (state.slice33) ^ (state.slice103);
        state.slice101 = (state.slice31) & (~ state.slice33);
        // (slice39 AND NOT slice101) XOR slice101 equals slice101 OR slice39, so slice104 =
        // (slice31 AND slice63) OR slice39; slice101 is then reused as slice55 OR (slice39 AND NOT
        // slice101).
        state.slice104 = (state.slice39) & (~ state.slice101);
        state.slice104 = (state.slice101) ^ (state.slice104);
        state.slice101 = (state.slice39) & (~ state.slice101);
        state.slice101 = (state.slice55) | (state.slice101);
        state.slice1 = (state.slice39) & (~ state.slice33);
        // slice98 = slice63 XOR slice31 is used with slice39 as AND, XOR and AND-NOT term for
        // slice25, slice142, slice67, slice112 and slice98 itself.
        state.slice98 = (state.slice63) ^ (state.slice31);
        state.slice25 = (state.slice39) & (state.slice98);
        state.slice25 = (state.slice33) ^ (state.slice25);
        state.slice142 = (state.slice39) & (state.slice98);
        state.slice67 = (state.slice98) ^ (state.slice39);
        state.slice67 = (state.slice67) & (~ state.slice55);
        state.slice112 = (state.slice98) ^ (state.slice112);
        state.slice101 = (state.slice112) ^ (state.slice101);
        state.slice98 = (state.slice39) & (~ state.slice98);
        state.slice98 = (state.slice33) ^ (state.slice98);
        // slice48, cleared where slice55 was 1, takes slice98 and then becomes slice47 AND NOT
        // slice48.
        state.slice48 = (state.slice98) ^ (state.slice48);
        state.slice48 = (state.slice47) & (~ state.slice48);
        // slice31 XOR (slice39 AND slice63 AND slice31) equals slice31 AND NOT (slice39 AND
        // slice63), so all three at 1 gives 0; slice98 then takes slice55 and slice39 AND NOT
        // slice63.
        state.slice98 = (state.slice63) & (state.slice31);
        state.slice98 = (state.slice39) & (state.slice98);
        state.slice98 = (state.slice31) ^ (state.slice98);
        state.slice98 = (state.slice55) | (state.slice98);
        state.slice33 = (state.slice39) & (~ state.slice63);
        state.slice98 = (state.slice33) ^ (state.slice98);
        // slice124 takes slice63 and slice64 and goes into slice12 a second time; slice164 is
        // finished against slice63 and folded into slice30.
        state.slice124 = (state.slice63) & (~ state.slice124);
        state.slice124 = (state.slice64) ^ (state.slice124);
        state.slice12 = (state.slice124) ^ (state.slice12);
        state.slice164 = (state.slice164) & (~ state.slice63);
        state.slice164 = (state.slice86) ^ (state.slice164);
        state.slice30 = (state.slice164) ^ (state.slice30);
        // slice164 is reused as slice63 OR slice31 after its last read above, feeding slice118,
        // slice64, slice125 and slice91.
        state.slice164 = (state.slice63) | (state.slice31);
        state.slice118 = (state.slice164) ^ (state.slice118);
        state.slice124 = (state.slice55) & (~ state.slice118);
        state.slice124 = (state.slice104) ^ (state.slice124);
        state.slice124 = (state.slice47) & (~ state.slice124);
        state.slice118 = (state.slice55) | (state.slice118);
        // slice64 = slice47 AND (slice112 XOR (slice55 AND NOT slice164)); slice112 is reused just
        // after as slice39 AND slice63.
        state.slice64 = (state.slice55) & (~ state.slice164);
        state.slice64 = (state.slice112) ^ (state.slice64);
        state.slice64 = (state.slice47) & (state.slice64);
        state.slice112 = (state.slice39) & (state.slice63);
        // slice111 = slice86 XOR (slice63 AND NOT slice111) goes into slice26; the new slice26
        // with slice34 gives XOR, AND and AND-NOT terms, and slice114 and slice92 both equal
        // slice26 OR slice34.
        state.slice111 = (state.slice63) & (~ state.slice111);
        state.slice111 = (state.slice86) ^ (state.slice111);
        state.slice26 = (state.slice111) ^ (state.slice26);
        state.slice111 = (state.slice50) & (state.slice26);
        state.slice86 = (state.slice34) ^ (state.slice26);
        state.slice33 = (state.slice34) & (state.slice26);
        state.slice162 = (state.slice34) & (~ state.slice26);
        state.slice114 = (state.slice26) | (state.slice162);
        state.slice160 = (state.slice26) & (~ state.slice34);
        state.slice92 = (state.slice26) | (state.slice34);
        // (slice39 AND NOT slice63) XOR slice63 equals slice63 OR slice39, stored in slice68 and
        // gated into slice116 by NOT slice55.
        state.slice68 = (state.slice39) & (~ state.slice63);
        state.slice68 = (state.slice63) ^ (state.slice68);
        state.slice116 = (state.slice68) & (~ state.slice55);
        // slice158 is kept where slice63 is 1, XORed with slice18 and folded into slice40;
        // slice123 takes slice63 and is added to slice91 and slice67.
        state.slice158 = (state.slice63) & (state.slice158);
        state.slice158 = (state.slice18) ^ (state.slice158);
        state.slice40 = (state.slice158) ^ (state.slice40);
        state.slice123 = (state.slice63) ^ (state.slice123);
        state.slice91 = (state.slice123) ^ (state.slice91);
        state.slice67 = (state.slice123) ^ (state.slice67);
        state.slice67 = (state.slice47) & (state.slice67);
        state.slice67 = (state.slice91) ^ (state.slice67);
        // slice91 is reused as slice63 AND NOT slice31 and feeds slice142, slice17, slice48,
        // slice125 and slice112; slice125 ends as (slice89 OR its term) XOR slice112 and goes into
        // slice8.
        state.slice91 = (state.slice63) & (~ state.slice31);
        state.slice142 = (state.slice91) ^ (state.slice142);
        state.slice17 = (state.slice142) ^ (state.slice17);
        state.slice48 = (state.slice17) ^ (state.slice48);
        state.slice125 = (state.slice91) ^ (state.slice125);
        state.slice125 = (state.slice125) & (~ state.slice55);
        state.slice125 = (state.slice25) ^ (state.slice125);
        state.slice125 = (state.slice47) & (state.slice125);
        state.slice125 = (state.slice103) ^ (state.slice125);
        state.slice125 = (state.slice89) | (state.slice125);
        state.slice112 = (state.slice91) ^ (state.slice112);
        state.slice112 = (state.slice47) & (~ state.slice112);
        state.slice112 = (state.slice101) ^ (state.slice112);
        state.slice125 = (state.slice112) ^ (state.slice125);
        state.slice8 = (state.slice125) ^ (state.slice8);
        // (slice39 AND slice91) XOR slice91 is slice91 AND NOT slice39; slice125 is rebuilt from
        // it and joins slice124, which is cleared where slice89 is 1 and XORed with slice48 and
        // slice58.
        state.slice125 = (state.slice39) & (state.slice91);
        state.slice125 = (state.slice91) ^ (state.slice125);
        state.slice125 = (state.slice125) & (~ state.slice55);
        state.slice125 = (state.slice164) ^ (state.slice125);
        state.slice124 = (state.slice125) ^ (state.slice124);
        state.slice124 = (state.slice124) & (~ state.slice89);
        state.slice124 = (state.slice48) ^ (state.slice124);
        state.slice124 = (state.slice124) ^ (state.slice58);
        // slice1, slice116 and slice64 collect terms from slice91; slice91 is then widened to
        // slice31 OR slice91 so that slice116 can be rebuilt from slice91 XOR slice39, and that
        // chain ends in slice60.
        state.slice1 = (state.slice91) ^ (state.slice1);
        state.slice116 = (state.slice1) ^ (state.slice116);
        state.slice64 = (state.slice116) ^ (state.slice64);
        state.slice91 = (state.slice31) | (state.slice91);
        state.slice116 = (state.slice91) ^ (state.slice39);
        state.slice116 = (state.slice116) & (~ state.slice55);
        state.slice116 = (state.slice68) ^ (state.slice116);
        state.slice116 = (state.slice47) & (~ state.slice116);
        state.slice116 = (state.slice98) ^ (state.slice116);
        state.slice116 = (state.slice89) | (state.slice116);
        state.slice116 = (state.slice67) ^ (state.slice116);
        // (slice30 OR slice60) XOR slice60 equals slice30 AND NOT slice60, and slice67, slice68
        // and slice48 all get slice60 AND NOT slice30; slice30=1, slice60=0 gives slice116=1 and
        // slice67=0.
        state.slice60 = (state.slice116) ^ (state.slice60);
        state.slice116 = (state.slice30) | (state.slice60);
        state.slice116 = (state.slice60) ^ (state.slice116);
        state.slice67 = (state.slice60) & (~ state.slice30);
        state.slice98 = (state.slice60) & (~ state.slice122);
        state.slice68 = (state.slice60) & (~ state.slice30);
        state.slice1 = (state.slice30) | (state.slice60);
        state.slice48 = (state.slice60) & (~ state.slice30);
        // slice91 becomes slice164 XOR (slice39 AND slice91), feeds slice118, is widened with
        // slice55 and XORed with slice104; slice118 ends in slice10, which the slice2 block reads.
        state.slice91 = (state.slice39) & (state.slice91);
        state.slice91 = (state.slice164) ^ (state.slice91);
        state.slice118 = (state.slice91) ^ (state.slice118);
        state.slice118 = (state.slice47) & (state.slice118);
        state.slice91 = (state.slice55) | (state.slice91);
        state.slice91 = (state.slice104) ^ (state.slice91);
        state.slice118 = (state.slice91) ^ (state.slice118);
        state.slice118 = (state.slice118) & (~ state.slice89);
        state.slice118 = (state.slice64) ^ (state.slice118);
        state.slice10 = (state.slice118) ^ (state.slice10);
        // slice77 = slice70 XOR (slice77 AND NOT slice58) goes into slice53, which with slice29,
        // slice45, slice37, slice110, slice145 and slice78 drives the next block, gated by slice61
        // and slice7.
        state.slice77 = (state.slice77) & (~ state.slice58);
        state.slice77 = (state.slice70) ^ (state.slice77);
        state.slice53 = (state.slice77) ^ (state.slice53);
        // slice70 is reused as slice53 AND slice110 AND NOT slice37, since its last read was in
        // the slice77 update above.
        state.slice77 = (state.slice29) ^ (state.slice53);
        state.slice77 = (state.slice77) & (~ state.slice37);
        state.slice70 = (state.slice53) & (state.slice110);
        state.slice70 = (state.slice70) & (~ state.slice37);
        // slice78 is slice45 XOR slice29 and slice145 is slice29 AND NOT slice45 here; (slice53
        // AND slice78) XOR slice78 reduces to slice78 AND NOT slice53.
        state.slice118 = (state.slice53) & (state.slice145);
        state.slice118 = (state.slice78) ^ (state.slice118);
        state.slice118 = (state.slice118) & (~ state.slice37);
        state.slice64 = (state.slice53) & (state.slice78);
        state.slice64 = (state.slice78) ^ (state.slice64);
        // slice53 AND NOT slice45 is computed twice into slice104, once for slice113 and once,
        // XORed with slice94, for slice118; slice113 gathers these and is ORed with slice7.
        state.slice91 = (state.slice53) & (~ state.slice29);
        state.slice91 = (state.slice91) & (state.slice37);
        state.slice104 = (state.slice53) & (~ state.slice45);
        state.slice113 = (state.slice104) ^ (state.slice113);
        state.slice113 = (state.slice61) & (state.slice113);
        state.slice104 = (state.slice53) & (~ state.slice45);
        state.slice104 = (state.slice94) ^ (state.slice104);
        state.slice118 = (state.slice104) ^ (state.slice118);
        state.slice113 = (state.slice118) ^ (state.slice113);
        state.slice113 = (state.slice113) | (state.slice7);
        // slice118 is reused as the three-input XOR slice95 XOR slice53 XOR slice37, and (slice53
        // AND NOT slice29) XOR slice29 leaves slice29 OR slice53 in slice104.
        state.slice118 = (state.slice95) ^ (state.slice53);
        state.slice118 = (state.slice118) ^ (state.slice37);
        state.slice104 = (state.slice53) & (~ state.slice29);
        state.slice104 = (state.slice29) ^ (state.slice104);
        // slice164 reads slice104 before slice104 becomes slice164 XOR (slice61 AND (slice53 XOR
        // (slice37 OR slice104))).
        state.slice164 = (state.slice104) & (~ state.slice37);
        state.slice164 = (state.slice78) ^ (state.slice164);
        state.slice104 = (state.slice37) | (state.slice104);
        state.slice104 = (state.slice53) ^ (state.slice104);
        state.slice104 = (state.slice61) & (state.slice104);
        state.slice104 = (state.slice164) ^ (state.slice104);
        // slice113 is finished and goes into slice2; slice113, slice104 and slice125 then all
        // start as slice2 AND NOT slice149, and XORing slice2 leaves slice2 AND slice149 in
        // slice125.
        state.slice113 = (state.slice104) ^ (state.slice113);
        state.slice2 = (state.slice113) ^ (state.slice2);
        state.slice113 = (state.slice2) & (~ state.slice149);
        state.slice104 = (state.slice2) & (~ state.slice149);
        // slice164 = slice10 OR (slice162 AND slice2) and slice112 = slice86 AND NOT slice2 use
        // the slice26 and slice34 terms; slice101 = slice2 AND NOT slice160 AND NOT slice10.
        state.slice164 = (state.slice162) & (state.slice2);
        state.slice164 = (state.slice10) | (state.slice164);
        state.slice125 = (state.slice2) & (~ state.slice149);
        state.slice125 = (state.slice2) ^ (state.slice125);
        state.slice112 = (state.slice86) & (~ state.slice2);
        state.slice101 = (state.slice2) & (~ state.slice160);
        state.slice101 = (state.slice101) & (~ state.slice10);
        // slice103 = slice110 XOR (slice53 AND NOT slice29) joins slice73 before slice61 masks it;
        // slice103 is then reset to slice78 XOR (slice53 AND slice110).
        state.slice103 = (state.slice53) & (~ state.slice29);
        state.slice103 = (state.slice110) ^ (state.slice103);
        state.slice73 = (state.slice103) ^ (state.slice73);
        state.slice73 = (state.slice61) & (state.slice73);
        state.slice103 = (state.slice53) & (state.slice110);
        state.slice103 = (state.slice78) ^ (state.slice103);
        // slice25 = slice53 AND slice45 first feeds slice91, which is gated by slice61, XORed with
        // slice70 and ORed with slice7; slice25 is then widened by slice37 and XORed with slice64.
        state.slice25 = (state.slice53) & (state.slice45);
        state.slice91 = (state.slice25) ^ (state.slice91);
        state.slice91 = (state.slice61) & (state.slice91);
        state.slice91 = (state.slice70) ^ (state.slice91);
        state.slice91 = (state.slice7) | (state.slice91);
        state.slice25 = (state.slice37) | (state.slice25);
        state.slice25 = (state.slice64) ^ (state.slice25);
        state.slice73 = (state.slice25) ^ (state.slice73);
        // slice95 = slice29 XOR (slice53 AND slice95) joins slice69, which becomes slice61 AND NOT
        // slice69; slice145 takes slice53 for a later term.
        state.slice95 = (state.slice53) & (state.slice95);
        state.slice95 = (state.slice29) ^ (state.slice95);
        state.slice69 = (state.slice95) ^ (state.slice69);
        state.slice69 = (state.slice61) & (~ state.slice69);
        state.slice145 = (state.slice145) ^ (state.slice53);
        // slice95 becomes slice103 XOR (slice37 AND NOT (slice143 XOR (slice53 AND NOT slice110)))
        // and combines with slice87 and slice91; the sum goes into slice4.
        state.slice95 = (state.slice53) & (~ state.slice110);
        state.slice95 = (state.slice143) ^ (state.slice95);
        state.slice95 = (state.slice37) & (~ state.slice95);
        state.slice95 = (state.slice103) ^ (state.slice95);
        state.slice87 = (state.slice95) ^ (state.slice87);
        state.slice91 = (state.slice87) ^ (state.slice91);
        state.slice4 = (state.slice91) ^ (state.slice4);
        state.slice91 = (state.slice12) & (state.slice4);
        state.slice87 = (state.slice4) & (state.slice26);
        state.slice95 = (state.slice50) & (state.slice87);
        state.slice111 = (state.slice87) ^ (state.slice111);
        // slice143 = slice4 AND NOT slice26, so slice4 AND NOT slice143 equals slice4 AND slice26,
        // the value slice87 holds; slice4=1, slice26=1 gives slice143=0 and slice25=1.
        state.slice143 = (state.slice4) & (~ state.slice26);
        state.slice25 = (state.slice4) & (~ state.slice143);
        state.slice64 = (state.slice50) & (~ state.slice25);
        state.slice70 = (state.slice50) & (~ state.slice143);
        // slice17, slice142, slice123 and slice158 all start from slice50 AND slice143; slice143
        // is overwritten with slice26 XOR (slice50 AND NOT slice143) only after those reads and
        // slice95's.
        state.slice17 = (state.slice50) & (state.slice143);
        state.slice142 = (state.slice50) & (state.slice143);
        state.slice123 = (state.slice50) & (state.slice143);
        state.slice123 = (state.slice26) ^ (state.slice123);
        state.slice95 = (state.slice143) ^ (state.slice95);
        state.slice158 = (state.slice50) & (state.slice143);
        state.slice143 = (state.slice50) & (~ state.slice143);
        state.slice143 = (state.slice26) ^ (state.slice143);
        // (slice50 AND NOT slice4) XOR slice4 equals slice4 OR slice50; slice140 = slice26 XOR
        // slice4 serves as XOR term, AND-NOT mask and AND mask for slice70, slice120 and slice87.
        state.slice18 = (state.slice50) & (~ state.slice4);
        state.slice18 = (state.slice4) ^ (state.slice18);
        state.slice140 = (state.slice26) ^ (state.slice4);
        state.slice70 = (state.slice140) ^ (state.slice70);
        state.slice120 = (state.slice50) & (~ state.slice140);
        state.slice120 = (state.slice87) ^ (state.slice120);
        state.slice87 = (state.slice50) & (state.slice140);
        state.slice87 = (state.slice25) ^ (state.slice87);
        // slice25 is reused as slice26 OR slice4 once slice87 has read its slice4 AND slice26
        // value; it feeds slice158, slice64 and slice79, then becomes slice26 AND NOT slice4.
        state.slice25 = (state.slice26) | (state.slice4);
        state.slice158 = (state.slice25) ^ (state.slice158);
        state.slice64 = (state.slice25) ^ (state.slice64);
        state.slice141 = (state.slice50) & (~ state.slice4);
        state.slice141 = (state.slice140) ^ (state.slice141);
        state.slice79 = (state.slice50) & (~ state.slice4);
        state.slice79 = (state.slice25) ^ (state.slice79);
        state.slice25 = (state.slice26) & (~ state.slice4);
        state.slice147 = (state.slice50) & (state.slice25);
        state.slice142 = (state.slice25) ^ (state.slice142);
        // (slice26 AND NOT slice4) OR slice4 reduces to slice26 OR slice4; slice128 and slice131
        // both start from slice50 AND slice137 and differ in the word XORed in.
        state.slice137 = (state.slice25) | (state.slice4);
        state.slice128 = (state.slice50) & (state.slice137);
        state.slice128 = (state.slice140) ^ (state.slice128);
        state.slice131 = (state.slice50) & (state.slice137);
        state.slice131 = (state.slice26) ^ (state.slice131);
        // slice154 = slice103 XOR (slice37 OR (slice78 XOR (slice53 AND NOT slice94))) joins
        // slice69, which is masked by NOT slice7, XORed with slice73 and folded into slice16.
        state.slice154 = (state.slice53) & (~ state.slice94);
        state.slice154 = (state.slice78) ^ (state.slice154);
        state.slice154 = (state.slice37) | (state.slice154);
        state.slice154 = (state.slice103) ^ (state.slice154);
        state.slice69 = (state.slice154) ^ (state.slice69);
        state.slice69 = (state.slice69) & (~ state.slice7);
        state.slice69 = (state.slice73) ^ (state.slice69);
        state.slice16 = (state.slice69) ^ (state.slice16);
        // The new slice16 is split against slice32 into slice32 OR slice16, slice16 AND NOT
        // slice32, slice32 XOR slice16 and slice16 AND slice32; slice16=1, slice32=0 gives 1, 1,
        // 1, 0.
        state.slice69 = (state.slice16) & (~ state.slice32);
        state.slice69 = (state.slice32) ^ (state.slice69);
        state.slice73 = (state.slice16) & (~ state.slice32);
        state.slice154 = (state.slice32) ^ (state.slice16);
        state.slice103 = (state.slice16) & (state.slice32);
        // slice94, still slice29 AND NOT slice45, is replaced by slice53 AND NOT slice94, XORed
        // with slice110 and added into slice77.
        state.slice94 = (state.slice53) & (~ state.slice94);
        state.slice94 = (state.slice110) ^ (state.slice94);
        state.slice77 = (state.slice94) ^ (state.slice77);
        // slice94 = slice118 XOR (slice61 AND NOT slice77) and slice77 = slice61 AND slice77;
        // slice118 is rebuilt and the pieces, masked by NOT slice7, go into slice22.
        state.slice94 = (state.slice61) & (~ state.slice77);
        state.slice94 = (state.slice118) ^ (state.slice94);
        state.slice77 = (state.slice61) & (state.slice77);
        state.slice118 = (state.slice45) ^ (state.slice53);
        state.slice118 = (state.slice118) & (~ state.slice37);
        state.slice118 = (state.slice145) ^ (state.slice118);
        state.slice77 = (state.slice118) ^ (state.slice77);
        state.slice77 = (state.slice77) & (~ state.slice7);
        state.slice77 = (state.slice94) ^ (state.slice77);
        // The new slice22 with slice60 gives slice77 = slice60 OR slice22, slice118 = slice22 AND
        // slice60 and slice82 = slice22 XOR slice60, and slice77 AND NOT slice60 reduces to
        // slice22 AND NOT slice60.
        state.slice22 = (state.slice77) ^ (state.slice22);
        state.slice77 = (state.slice60) | (state.slice22);
        state.slice48 = (state.slice77) ^ (state.slice48);
        state.slice94 = (state.slice77) & (~ state.slice60);
        state.slice94 = (state.slice30) | (state.slice94);
        state.slice118 = (state.slice22) & (state.slice60);
        // slice145 and slice110 both start from slice30 OR slice118; slice145 takes slice77 at
        // once, while slice110 waits for slice77 to be reset to slice22 AND NOT slice60.
        state.slice145 = (state.slice30) | (state.slice118);
        state.slice145 = (state.slice77) ^ (state.slice145);
        state.slice110 = (state.slice30) | (state.slice118);
        state.slice78 = (state.slice60) & (~ state.slice118);
        state.slice132 = (state.slice78) ^ (state.slice30);
        state.slice68 = (state.slice22) ^ (state.slice68);
        state.slice82 = (state.slice22) ^ (state.slice60);
        // slice81 and slice102 are built from slice82 and slice30 and read slice77 before slice77
        // is reassigned.
        state.slice81 = (state.slice30) | (state.slice82);
        state.slice81 = (state.slice118) ^ (state.slice81);
        state.slice102 = (state.slice82) & (~ state.slice30);
        state.slice102 = (state.slice77) ^ (state.slice102);
        // slice56, slice119 and slice77 all take (slice22 AND NOT slice60) AND NOT slice30, and
        // slice77 finally becomes slice82 XOR that.
        state.slice77 = (state.slice22) & (~ state.slice60);
        state.slice110 = (state.slice77) ^ (state.slice110);
        state.slice56 = (state.slice77) & (~ state.slice30);
        state.slice56 = (state.slice60) ^ (state.slice56);
        state.slice119 = (state.slice77) & (~ state.slice30);
        state.slice77 = (state.slice77) & (~ state.slice30);
        state.slice77 = (state.slice82) ^ (state.slice77);
        // slice88 = slice80 XOR (slice28 OR (slice146 XOR slice88)); slice80 is reused as slice129
        // XOR (slice58 AND NOT slice88) and goes into slice49.
        state.slice88 = (state.slice146) ^ (state.slice88);
        state.slice88 = (state.slice28) | (state.slice88);
        state.slice88 = (state.slice80) ^ (state.slice88);
        state.slice80 = (state.slice58) & (~ state.slice88);
        state.slice80 = (state.slice129) ^ (state.slice80);
        state.slice49 = (state.slice80) ^ (state.slice49);
        // Words built in the slice96 block are finished against slice49: each is ORed with slice49
        // or cleared where it is 1, XORed with another term, and several are then gated by
        // slice134.
        state.slice138 = (state.slice49) | (state.slice138);
        state.slice138 = (state.slice99) ^ (state.slice138);
        state.slice138 = (state.slice134) | (state.slice138);
        state.slice72 = (state.slice49) | (state.slice72);
        state.slice72 = (state.slice127) ^ (state.slice72);
        state.slice150 = (state.slice49) | (state.slice150);
        state.slice150 = (state.slice66) ^ (state.slice150);
        state.slice150 = (state.slice150) & (~ state.slice134);
        state.slice144 = (state.slice144) & (~ state.slice49);
        state.slice144 = (state.slice100) ^ (state.slice144);
        // slice74 = slice144 XOR (slice134 OR (slice106 XOR (slice49 OR slice74))) goes into
        // slice14; slice144 then becomes slice1 AND NOT slice14, with slice1 still slice30 OR
        // slice60.
        state.slice74 = (state.slice49) | (state.slice74);
        state.slice74 = (state.slice106) ^ (state.slice74);
        state.slice74 = (state.slice134) | (state.slice74);
        state.slice74 = (state.slice144) ^ (state.slice74);
        state.slice14 = (state.slice74) ^ (state.slice14);
        state.slice74 = (state.slice14) | (state.slice30);
        state.slice144 = (state.slice1) & (~ state.slice14);
        // slice0 is rewritten here for the first time, so reads of slice0 above saw its value on
        // entry and the reads below see this one.
        state.slice155 = (state.slice49) | (state.slice155);
        state.slice155 = (state.slice163) ^ (state.slice155);
        state.slice138 = (state.slice155) ^ (state.slice138);
        state.slice0 = (state.slice138) ^ (state.slice0);
        // slice138 = slice8 AND NOT (slice32 AND NOT slice0); slice155, slice163, slice66,
        // slice127 and slice99 all start as slice54 AND NOT slice0, and slice106 and slice100 as
        // slice54 AND slice0.
        state.slice138 = (state.slice32) & (~ state.slice0);
        state.slice138 = (state.slice8) & (~ state.slice138);
        state.slice155 = (state.slice54) & (~ state.slice0);
        state.slice163 = (state.slice54) & (~ state.slice0);
        state.slice106 = (state.slice54) & (state.slice0);
        state.slice100 = (state.slice54) & (state.slice0);
        // slice100 becomes slice30 AND NOT (slice54 AND slice0); slice73 (slice16 AND NOT slice32)
        // is kept where slice0 is 1, and slice154 (slice32 XOR slice16) where slice0 is 0.
        state.slice100 = (state.slice30) & (~ state.slice100);
        state.slice66 = (state.slice54) & (~ state.slice0);
        state.slice73 = (state.slice0) & (state.slice73);
        state.slice154 = (state.slice154) & (~ state.slice0);
        state.slice127 = (state.slice54) & (~ state.slice0);
        state.slice127 = (state.slice127) & (state.slice30);
        state.slice99 = (state.slice54) & (~ state.slice0);
        // slice13 = slice72 XOR (slice134 OR (slice153 XOR (slice13 AND NOT slice49))) goes into
        // slice36; slice151 and slice150 are finished the same way and go into slice105.
        state.slice13 = (state.slice13) & (~ state.slice49);
        state.slice13 = (state.slice153) ^ (state.slice13);
        state.slice13 = (state.slice134) | (state.slice13);
        state.slice13 = (state.slice72) ^ (state.slice13);
        state.slice36 = (state.slice13) ^ (state.slice36);
        state.slice151 = (state.slice151) & (~ state.slice49);
        state.slice151 = (state.slice126) ^ (state.slice151);
        state.slice150 = (state.slice151) ^ (state.slice150);
        state.slice105 = (state.slice150) ^ (state.slice105);
        // The new slice105 is combined with slice160, slice34, slice114, slice92, slice86 and
        // slice26, and the results are gated by slice2 and slice10.
        state.slice150 = (state.slice105) & (state.slice160);
        state.slice150 = (state.slice150) & (~ state.slice2);
        // slice151 = slice2 OR (slice160 XOR slice105); slice126 = slice33 XOR (slice105 AND
        // slice34), and slice33 is reused as slice126 AND NOT slice2.
        state.slice151 = (state.slice160) ^ (state.slice105);
        state.slice151 = (state.slice2) | (state.slice151);
        state.slice126 = (state.slice105) & (state.slice34);
        state.slice126 = (state.slice33) ^ (state.slice126);
        state.slice33 = (state.slice126) & (~ state.slice2);
        // slice13 starts as slice2 OR (slice105 AND slice114) and later takes slice86 XOR
        // (slice105 AND NOT slice34); slice72 = slice86 XOR (slice105 AND NOT slice92) feeds
        // slice112.
        state.slice13 = (state.slice105) & (state.slice114);
        state.slice13 = (state.slice2) | (state.slice13);
        state.slice72 = (state.slice105) & (~ state.slice92);
        state.slice72 = (state.slice86) ^ (state.slice72);
        state.slice112 = (state.slice72) ^ (state.slice112);
        state.slice112 = (state.slice112) & (~ state.slice10);
        state.slice112 = (state.slice150) ^ (state.slice112);
        state.slice150 = (state.slice105) & (~ state.slice34);
        state.slice150 = (state.slice86) ^ (state.slice150);
        state.slice13 = (state.slice150) ^ (state.slice13);
        // (slice105 AND slice34) XOR slice34 is slice34 AND NOT slice105, so slice105=0, slice34=1
        // gives 1 whatever slice2 is.
        state.slice150 = (state.slice105) & (state.slice34);
        state.slice150 = (state.slice34) ^ (state.slice150);
        state.slice150 = (state.slice2) | (state.slice150);
        // slice162 (slice34 AND NOT slice26) is narrowed by slice105 and added into slice151,
        // which is ORed with slice10; slice162 is then rebuilt by a chain ending in an XOR with
        // slice13.
        state.slice162 = (state.slice105) & (state.slice162);
        state.slice151 = (state.slice162) ^ (state.slice151);
        state.slice151 = (state.slice151) | (state.slice10);
        state.slice162 = (state.slice105) & (state.slice34);
        state.slice162 = (state.slice160) ^ (state.slice162);
        state.slice162 = (state.slice162) & (~ state.slice2);
        state.slice162 = (state.slice126) ^ (state.slice162);
        state.slice162 = (state.slice162) & (~ state.slice10);
        state.slice162 = (state.slice13) ^ (state.slice162);
        // slice13 is reused as slice10 AND (slice2 OR slice105) after slice162 made its last read
        // of the previous slice13.
        state.slice13 = (state.slice2) | (state.slice105);
        state.slice13 = (state.slice10) & (state.slice13);
        // slice126 = slice34 XOR (slice105 AND NOT slice86) gives slice153 = slice2 OR slice126
        // and slice80 = slice126 XOR (slice2 OR (slice105 AND NOT slice34)).
        state.slice126 = (state.slice105) & (~ state.slice86);
        state.slice126 = (state.slice34) ^ (state.slice126);
        state.slice153 = (state.slice2) | (state.slice126);
        state.slice80 = (state.slice105) & (~ state.slice34);
        state.slice80 = (state.slice2) | (state.slice80);
        state.slice80 = (state.slice126) ^ (state.slice80);
        // slice92, which equals slice26 OR slice34, becomes slice160 XOR (slice105 AND NOT
        // slice92); slice126 is rebuilt with slice160, slice26, slice2 and slice72 and added into
        // slice101.
        state.slice92 = (state.slice105) & (~ state.slice92);
        state.slice92 = (state.slice160) ^ (state.slice92);
        state.slice126 = (state.slice105) & (state.slice160);
        state.slice126 = (state.slice26) ^ (state.slice126);
        state.slice126 = (state.slice2) | (state.slice126);
        state.slice126 = (state.slice72) ^ (state.slice126);
        state.slice101 = (state.slice126) ^ (state.slice101);
        // slice126 becomes slice86 XOR (slice105 AND NOT slice26); slice150, slice13 and slice33
        // collect it, and slice150 and slice33 each take slice10 and one more word.
        state.slice126 = (state.slice105) & (~ state.slice26);
        state.slice126 = (state.slice86) ^ (state.slice126);
        state.slice150 = (state.slice126) ^ (state.slice150);
        state.slice13 = (state.slice150) ^ (state.slice13);
        state.slice150 = (state.slice10) | (state.slice150);
        state.slice150 = (state.slice80) ^ (state.slice150);
        state.slice33 = (state.slice126) ^ (state.slice33);
        state.slice33 = (state.slice33) | (state.slice10);
        state.slice33 = (state.slice92) ^ (state.slice33);
        // slice92 becomes (slice34 XOR (slice105 AND NOT slice160)) AND NOT slice2 and joins
        // slice151; slice114 = slice160 XOR (slice105 AND slice114) feeds slice153 and slice164.
        state.slice92 = (state.slice105) & (~ state.slice160);
        state.slice92 = (state.slice34) ^ (state.slice92);
        state.slice92 = (state.slice92) & (~ state.slice2);
        state.slice151 = (state.slice92) ^ (state.slice151);
        state.slice114 = (state.slice105) & (state.slice114);
        state.slice114 = (state.slice160) ^ (state.slice114);
        state.slice153 = (state.slice114) ^ (state.slice153);
        state.slice164 = (state.slice153) ^ (state.slice164);
        // slice58 is rewritten here for the first time, as slice129 XOR (slice88 AND NOT slice58),
        // and goes into slice35, which drives the last block with slice19, slice27, slice57,
        // slice3 and slice43.
        state.slice58 = (state.slice88) & (~ state.slice58);
        state.slice58 = (state.slice129) ^ (state.slice58);
        state.slice35 = (state.slice58) ^ (state.slice35);
        // slice161, slice65 and slice75 are finished against slice35 by an OR or an AND-NOT and an
        // XOR; slice161 is also kept only where slice43 is 1.
        state.slice161 = (state.slice35) | (state.slice161);
        state.slice161 = (state.slice133) ^ (state.slice161);
        state.slice161 = (state.slice161) & (state.slice43);
        state.slice65 = (state.slice65) & (~ state.slice35);
        state.slice65 = (state.slice108) ^ (state.slice65);
        state.slice75 = (state.slice35) | (state.slice75);
        state.slice75 = (state.slice97) ^ (state.slice75);
        // slice97 is reused after slice75 read it; slice19 AND NOT (slice19 AND NOT slice35)
        // equals slice19 AND slice35, so slice19=1, slice35=1 gives slice97=0, slice108=1, and
        // slice133 reads that before slice108 is rebuilt.
        state.slice97 = (state.slice19) & (~ state.slice35);
        state.slice108 = (state.slice19) & (~ state.slice97);
        state.slice133 = (state.slice3) | (state.slice108);
        state.slice58 = (state.slice27) | (state.slice108);
        state.slice108 = (state.slice27) | (state.slice108);
        state.slice108 = (state.slice57) & (state.slice108);
        // (slice97 AND NOT slice27) XOR slice97 is slice97 AND slice27, so slice129 = slice57 AND
        // slice27 AND slice19 AND NOT slice35.
        state.slice129 = (state.slice97) & (~ state.slice27);
        state.slice129 = (state.slice97) ^ (state.slice129);
        state.slice129 = (state.slice57) & (state.slice129);
        // slice157 is cleared where slice35 is 1, XORed with slice152 and slice161, and goes into
        // slice6; slice6 is rewritten here for the first time, so its earlier reads saw the value
        // on entry.
        state.slice157 = (state.slice157) & (~ state.slice35);
        state.slice157 = (state.slice152) ^ (state.slice157);
        state.slice161 = (state.slice157) ^ (state.slice161);
        state.slice6 = (state.slice161) ^ (state.slice6);
        // (slice6 OR slice122) XOR slice122 equals slice6 AND NOT slice122; slice157 and slice161
        // keep it where slice60 is 1, so slice6=1, slice122=0, slice60=1 gives 1 in both.
        state.slice161 = (state.slice6) | (state.slice122);
        state.slice161 = (state.slice122) ^ (state.slice161);
        state.slice157 = (state.slice161) & (state.slice60);
        state.slice161 = (state.slice161) & (state.slice60);
        // slice152 = slice52 AND NOT (slice60 AND NOT slice6); slice153 reads slice88 (slice6 OR
        // slice122) before slice88 is widened to slice60 OR slice88.
        state.slice152 = (state.slice60) & (~ state.slice6);
        state.slice152 = (state.slice52) & (~ state.slice152);
        state.slice88 = (state.slice6) | (state.slice122);
        state.slice153 = (state.slice88) & (~ state.slice60);
        state.slice88 = (state.slice60) | (state.slice88);
        // slice114 = slice57 AND (slice35 XOR slice27); slice160 chains slice35 AND NOT slice27
        // through slice19, slice57, slice3 and slice129 and is cleared where slice11 is 1.
        state.slice114 = (state.slice35) ^ (state.slice27);
        state.slice114 = (state.slice57) & (state.slice114);
        state.slice160 = (state.slice35) & (~ state.slice27);
        state.slice160 = (state.slice19) ^ (state.slice160);
        state.slice160 = (state.slice57) & (~ state.slice160);
        state.slice160 = (state.slice19) ^ (state.slice160);
        state.slice160 = (state.slice3) | (state.slice160);
        state.slice160 = (state.slice129) ^ (state.slice160);
        state.slice160 = (state.slice160) & (~ state.slice11);
        // slice130 = slice65 XOR (slice43 AND NOT (slice59 XOR (slice35 OR slice130))) goes into
        // slice135, whose new value is an AND-NOT mask or OR term for the words finished next.
        state.slice130 = (state.slice35) | (state.slice130);
        state.slice130 = (state.slice59) ^ (state.slice130);
        state.slice130 = (state.slice43) & (~ state.slice130);
        state.slice130 = (state.slice65) ^ (state.slice130);
        state.slice135 = (state.slice130) ^ (state.slice135);
        state.slice151 = (state.slice151) & (~ state.slice135);
        // slice151, slice101 and slice112 are folded into slice39, slice45 and slice134, and
        // slice33 takes a last XOR with slice43; slice101 is reused as slice2 AND NOT slice135.
        state.slice151 = (state.slice13) ^ (state.slice151);
        state.slice39 = (state.slice151) ^ (state.slice39);
        state.slice101 = (state.slice101) & (~ state.slice135);
        state.slice101 = (state.slice164) ^ (state.slice101);
        state.slice45 = (state.slice101) ^ (state.slice45);
        state.slice101 = (state.slice2) & (~ state.slice135);
        state.slice112 = (state.slice135) | (state.slice112);
        state.slice112 = (state.slice162) ^ (state.slice112);
        state.slice134 = (state.slice112) ^ (state.slice134);
        state.slice33 = (state.slice135) | (state.slice33);
        state.slice33 = (state.slice150) ^ (state.slice33);
        state.slice33 = (state.slice33) ^ (state.slice43);
        state.slice125 = (state.slice125) & (~ state.slice135);
        // slice76 = slice43 AND (slice107 XOR (slice35 OR slice76)); slice107 is reused right
        // after as slice35 XOR slice19 for slice159 and slice150.
        state.slice76 = (state.slice35) | (state.slice76);
        state.slice76 = (state.slice107) ^ (state.slice76);
        state.slice76 = (state.slice76) & (state.slice43);
        state.slice107 = (state.slice35) ^ (state.slice19);
        state.slice159 = (state.slice107) ^ (state.slice159);
        // slice150 reads slice159 XOR slice57 before slice159 is widened to slice57 OR slice159.
        state.slice150 = (state.slice159) ^ (state.slice57);
        state.slice159 = (state.slice57) | (state.slice159);
        // slice112 = slice35 AND NOT slice19 is the shared term for slice162 (XORed with slice27
        // and slice57), slice93, slice164, slice151 and slice58.
        state.slice112 = (state.slice35) & (~ state.slice19);
        state.slice162 = (state.slice112) ^ (state.slice27);
        state.slice162 = (state.slice162) ^ (state.slice57);
        state.slice93 = (state.slice112) ^ (state.slice93);
        state.slice108 = (state.slice93) ^ (state.slice108);
        state.slice108 = (state.slice108) & (~ state.slice3);
        // slice164 and slice151 both start as slice112 AND NOT slice27; slice58 (slice27 OR
        // (slice19 AND slice35)) takes slice112 before slice13 becomes slice57 AND NOT slice58.
        state.slice164 = (state.slice112) & (~ state.slice27);
        state.slice151 = (state.slice112) & (~ state.slice27);
        state.slice151 = (state.slice97) ^ (state.slice151);
        state.slice58 = (state.slice112) ^ (state.slice58);
        state.slice13 = (state.slice57) & (~ state.slice58);
        state.slice13 = (state.slice151) ^ (state.slice13);
        // slice108 becomes slice13 XOR ((slice93 XOR slice108) AND NOT slice3), and only then is
        // slice58 narrowed to slice57 AND slice58.
        state.slice108 = (state.slice13) ^ (state.slice108);
        state.slice58 = (state.slice57) & (state.slice58);
        // slice35 AND NOT slice27 is written into slice13 twice: the first copy, XORed with
        // slice97, goes into slice114 and is masked by NOT slice3, and the second becomes slice57
        // AND NOT it.
        state.slice13 = (state.slice35) & (~ state.slice27);
        state.slice13 = (state.slice97) ^ (state.slice13);
        state.slice114 = (state.slice13) ^ (state.slice114);
        state.slice114 = (state.slice114) & (~ state.slice3);
        state.slice13 = (state.slice35) & (~ state.slice27);
        state.slice13 = (state.slice57) & (~ state.slice13);
        // slice151 = slice97 XOR (slice27 OR slice35) and slice130 = slice151 OR slice57 close the
        // pass; slice97=0, slice27=0, slice35=1, slice57=0 gives slice130=1, and any later reader
        // of this CipherState sees the words as left here.
        state.slice151 = (state.slice27) | (state.slice35);
        state.slice151 = (state.slice97) ^ (state.slice151);
        state.slice130 = (state.slice151) | (state.slice57);
    }
}
