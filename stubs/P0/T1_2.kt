// Stand-in for the shrunk build's name of androidx.compose.material3.Typography.
package P0

import androidx.compose.material3.Typography

typealias T1_2 = Typography
