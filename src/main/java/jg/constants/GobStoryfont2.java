/*
 * Gives 71 CHAR_ constants the values 0 to 70 in ascending order of their suffix, so each value
 * counts the smaller suffixes listed. Compared with GobStoryfont it lacks suffixes 37, 40, 41, 47,
 * 61, 64 and 95, which shifts every value after each of them down.
 */
package jg.constants;

public interface GobStoryfont2 {
	/**
	 * CHAR_96 to CHAR_122 run 44 to 70, the suffix minus 52, so CHAR_100 is 48.
	 */
	int CHAR_100 = 0x00000030; // 48
	int CHAR_101 = 0x00000031; // 49
	int CHAR_102 = 0x00000032; // 50
	int CHAR_103 = 0x00000033; // 51
	int CHAR_104 = 0x00000034; // 52
	int CHAR_105 = 0x00000035; // 53
	int CHAR_106 = 0x00000036; // 54
	int CHAR_107 = 0x00000037; // 55
	int CHAR_108 = 0x00000038; // 56
	int CHAR_109 = 0x00000039; // 57
	int CHAR_110 = 0x0000003a; // 58
	int CHAR_111 = 0x0000003b; // 59
	int CHAR_112 = 0x0000003c; // 60
	int CHAR_113 = 0x0000003d; // 61
	int CHAR_114 = 0x0000003e; // 62
	int CHAR_115 = 0x0000003f; // 63
	int CHAR_116 = 0x00000040; // 64
	int CHAR_117 = 0x00000041; // 65
	int CHAR_118 = 0x00000042; // 66
	int CHAR_119 = 0x00000043; // 67
	int CHAR_120 = 0x00000044; // 68
	int CHAR_121 = 0x00000045; // 69
	int CHAR_122 = 0x00000046; // 70
	/**
	 * Only 33, 34, 39, 44, 45 and 46 appear below 48, taking 0 to 5.
	 */
	int CHAR_33 = 0x00000000; // 0
	int CHAR_34 = 0x00000001; // 1
	int CHAR_39 = 0x00000002; // 2
	int CHAR_44 = 0x00000003; // 3
	int CHAR_45 = 0x00000004; // 4
	int CHAR_46 = 0x00000005; // 5
	/**
	 * CHAR_48 to CHAR_58 hold 6 to 16, the suffix minus 42.
	 */
	int CHAR_48 = 0x00000006; // 6
	int CHAR_49 = 0x00000007; // 7
	int CHAR_50 = 0x00000008; // 8
	int CHAR_51 = 0x00000009; // 9
	int CHAR_52 = 0x0000000a; // 10
	int CHAR_53 = 0x0000000b; // 11
	int CHAR_54 = 0x0000000c; // 12
	int CHAR_55 = 0x0000000d; // 13
	int CHAR_56 = 0x0000000e; // 14
	int CHAR_57 = 0x0000000f; // 15
	int CHAR_58 = 0x00000010; // 16
	/**
	 * CHAR_63 at 17 is the lone value between the digit run and CHAR_65, which starts the
	 * suffix-minus-47 run through CHAR_90 at 43.
	 */
	int CHAR_63 = 0x00000011; // 17
	int CHAR_65 = 0x00000012; // 18
	int CHAR_66 = 0x00000013; // 19
	int CHAR_67 = 0x00000014; // 20
	int CHAR_68 = 0x00000015; // 21
	int CHAR_69 = 0x00000016; // 22
	int CHAR_70 = 0x00000017; // 23
	int CHAR_71 = 0x00000018; // 24
	int CHAR_72 = 0x00000019; // 25
	int CHAR_73 = 0x0000001a; // 26
	int CHAR_74 = 0x0000001b; // 27
	int CHAR_75 = 0x0000001c; // 28
	int CHAR_76 = 0x0000001d; // 29
	int CHAR_77 = 0x0000001e; // 30
	int CHAR_78 = 0x0000001f; // 31
	int CHAR_79 = 0x00000020; // 32
	int CHAR_80 = 0x00000021; // 33
	int CHAR_81 = 0x00000022; // 34
	int CHAR_82 = 0x00000023; // 35
	int CHAR_83 = 0x00000024; // 36
	int CHAR_84 = 0x00000025; // 37
	int CHAR_85 = 0x00000026; // 38
	int CHAR_86 = 0x00000027; // 39
	int CHAR_87 = 0x00000028; // 40
	int CHAR_88 = 0x00000029; // 41
	int CHAR_89 = 0x0000002a; // 42
	int CHAR_90 = 0x0000002b; // 43
	int CHAR_96 = 0x0000002c; // 44
	int CHAR_97 = 0x0000002d; // 45
	int CHAR_98 = 0x0000002e; // 46
	int CHAR_99 = 0x0000002f; // 47
}
